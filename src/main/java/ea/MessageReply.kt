package ea

fun interface MessageReply {
    fun a(reply: Any?)
}
