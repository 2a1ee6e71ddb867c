/*
 * Pairs a who string with a request code; FragmentController queues these records.
 */
package fragments

class LaunchedRecord(@JvmField val who: String, @JvmField val requestCode: Int)
