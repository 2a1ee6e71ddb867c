/*
 * JSON message codec: values go through JSONObject.wrap and are written as UTF-8 bytes, and
 * decoding parses any JSON value.
 */
package bridge

import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class KeyEventCodec : ea.MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val wrapped = JSONObject.wrap(message)
        // Strings are quoted, so the text hi is written with its quotes.
        return ByteBuffer.wrap((if (wrapped is String) JSONObject.quote(wrapped) else wrapped.toString()).toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        // Reads from a duplicate so the caller's buffer position does not move.
        val copy = message.duplicate()
        val bytes = ByteArray(copy.remaining())
        copy.get(bytes)
        try {
            // JSON null decodes to Kotlin null, and malformed text becomes an
            // IllegalArgumentException.
            return JSONTokener(String(bytes)).nextValue().takeIf { it != JSONObject.NULL }
        } catch (e: JSONException) {
            throw IllegalArgumentException("Invalid JSON", e)
        }
    }

    companion object {
        @JvmField
        val instance = KeyEventCodec()
    }
}
