/*
 * State carrying an error together with the version it belongs to.
 */
package state

class PendingState(@JvmField val error: Throwable, version: Int) : StateValue(version)
