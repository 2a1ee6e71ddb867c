package g3

open class d_2 {
    @JvmField var e: Any? = null
}
