package z5

object i0_2 {
    @JvmStatic
    fun w(element: Any): y0_2 = y0_2(arrayOf(element))
}
