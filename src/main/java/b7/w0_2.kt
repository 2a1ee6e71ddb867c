package b7

class w0_2(private val comparator: Comparator<*>, kind: Int) : Comparator<Any?> {
    override fun compare(x: Any?, y: Any?): Int =
        (comparator as Comparator<Any?>).compare((x as Map.Entry<*, *>).value, (y as Map.Entry<*, *>).value)
}
