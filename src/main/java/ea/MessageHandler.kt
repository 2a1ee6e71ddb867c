/*
 * Receives a decoded message and answers it through the given MessageReply.
 */
package ea

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: MessageReply)
}
