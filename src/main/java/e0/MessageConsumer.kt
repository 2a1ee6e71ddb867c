package e0

fun interface MessageConsumer {
    fun a(message: Any?)
}
