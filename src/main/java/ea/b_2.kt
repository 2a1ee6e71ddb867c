package ea

fun interface b_2 {
    fun a(message: Any?, reply: c)
}
