package e0

fun interface f_2 {
    fun a(message: Any?)
}
