/*
 * Converts messages to and from byte buffers; JsonMessageCodec maps null to null both ways.
 */
package ea

import java.nio.ByteBuffer

interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?
    fun decodeMessage(message: ByteBuffer?): Any?
}
