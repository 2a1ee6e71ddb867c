package z5

class y0_2(private val a: Array<Any?>) : java.util.AbstractList<Any?>() {
    override val size: Int
        get() = a.size

    override fun get(index: Int): Any? = a[index]

    companion object {
        @JvmField
        val e = y0_2(arrayOf())
    }
}
