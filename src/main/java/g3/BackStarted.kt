/*
 * Wraps a BackEvent for the start of a back gesture.
 */
package g3

class BackStarted(@JvmField val event: BackEvent)
