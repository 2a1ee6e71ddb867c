/*
 * Groups cues with the start time and duration, in microseconds, over which they apply.
 */
package t2

class CuesWithTiming(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<*>)
