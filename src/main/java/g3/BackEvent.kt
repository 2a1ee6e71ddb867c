/*
 * Carries the progress of a back gesture as a float.
 */
package g3

class BackEvent(@JvmField val progress: Float)
