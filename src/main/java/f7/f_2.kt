package f7

data class f_2(@JvmField val a: Set<String>) {
    fun c(o: f_2): f_2 = f_2(a + o.a)

    companion object {
        @JvmField val b = f_2(emptySet())
    }
}
