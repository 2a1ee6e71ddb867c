/*
 * Base type of every state, holding the int version each state is stamped with.
 */
package state

abstract class StateValue(@JvmField val version: Int)
