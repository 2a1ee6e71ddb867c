package b7

class o0_2 {
    @JvmField var b: Int = 0
}
