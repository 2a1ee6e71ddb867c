package h0

object EnumCodes {
    @JvmStatic fun b(a: Int, b: Int) = a == b

    @JvmStatic fun c(code: Int): Int {
        if (code == 0) throw NullPointerException()
        return code - 1
    }
}
