package d7

class y_2 {
    @JvmField var a: e7.l_2? = null
    @JvmField var b: f7.f_2? = null
}
