package e7

class b_2(@JvmField val a: o_2, @JvmField val b: h_2, @JvmField val c_2: Int) {
    companion object {
        @JvmField val e: Comparator<l_2> = compareBy<l_2>({ it.d }, { it.a })
    }
}
