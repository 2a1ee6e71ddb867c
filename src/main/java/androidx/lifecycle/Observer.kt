package androidx.lifecycle

interface Observer {
    fun c(o: Any?)
}
