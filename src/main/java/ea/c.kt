package ea

fun interface c {
    fun a(reply: Any?)
}
