package androidx.lifecycle

interface d0_2 {
    fun c(o: Any?)
}
