/*
 * State carrying a value stamped with a version supplied by the caller.
 */
package state

class DataState(@JvmField val value: Any?, version: Int) : StateValue(version)
