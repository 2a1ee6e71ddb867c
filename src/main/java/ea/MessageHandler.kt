package ea

fun interface MessageHandler {
    fun a(message: Any?, reply: MessageReply)
}
