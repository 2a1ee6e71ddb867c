package e7

data class l_2(
    @JvmField var a: h_2,
    @JvmField var b: Int,
    @JvmField var c: o_2,
    @JvmField var d: o_2,
    @JvmField var e: ObjectValue,
    @JvmField var f: Int
) {
    fun d() = b == 2
    fun e() = b == 3

    companion object {
        @JvmStatic fun h(key: h_2) = l_2(key, 1, o_2.b, o_2.b, ObjectValue(), 0)
        @JvmStatic fun i(key: h_2, version: o_2) = l_2(key, 3, version, o_2.b, ObjectValue(), 0)
    }
}
