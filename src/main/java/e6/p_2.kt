package e6

import java.util.Date

data class p_2(@JvmField val a: Long, @JvmField val b: Int) : Comparable<p_2> {
    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), Math.floorMod(date.time, 1000L).toInt() * 1000000)

    override fun compareTo(other: p_2) = compareValuesBy(this, other, { it.a }, { it.b })
}
