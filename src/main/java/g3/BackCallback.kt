package g3

open class BackCallback {
    @JvmField var e: Any? = null
}
