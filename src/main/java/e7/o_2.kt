package e7

data class o_2(@JvmField val a: e6.p_2) : Comparable<o_2> {
    override fun compareTo(other: o_2) = a.compareTo(other.a)

    companion object {
        @JvmField val b = o_2(e6.p_2(0, 0))
    }
}
