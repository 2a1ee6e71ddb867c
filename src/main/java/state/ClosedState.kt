/*
 * State holding an error, with version Int.MAX_VALUE, the largest version any state can carry.
 */
package state

class ClosedState(@JvmField val error: Throwable) : StateValue(Int.MAX_VALUE)
