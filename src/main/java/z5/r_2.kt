package z5

object r_2 {
    @JvmStatic
    fun i(it: Iterable<*>, default: Any?): Any? {
        val x = it.iterator()
        return if (x.hasNext()) x.next() else default
    }

    @JvmStatic
    fun j(it: Iterable<*>): Any? = it.last()
}
