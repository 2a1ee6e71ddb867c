/*
 * Seconds-and-nanos timestamp ordered by seconds, then nanos, built directly or from a Date.
 */
package e6

import java.util.Date

data class Timestamp(@JvmField val seconds: Long, @JvmField val nanos: Int) : Comparable<Timestamp> {
    /**
     * floorDiv and floorMod keep nanos non-negative before the epoch: a date of -1 ms gives
     * seconds -1 and nanos 999000000.
     */
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), Math.floorMod(date.time, 1000L).toInt() * 1000000)

    override fun compareTo(other: Timestamp) = compareValuesBy(this, other, { it.seconds }, { it.nanos })
}
