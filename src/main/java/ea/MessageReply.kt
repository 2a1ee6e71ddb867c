/*
 * Single-method callback that carries one reply value back to the sender.
 */
package ea

fun interface MessageReply {
    fun reply(reply: Any?)
}
