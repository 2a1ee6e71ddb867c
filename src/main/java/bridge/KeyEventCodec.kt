package bridge

import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class KeyEventCodec : ea.MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val v = JSONObject.wrap(message)
        return ByteBuffer.wrap((if (v is String) JSONObject.quote(v) else v.toString()).toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val d = message.duplicate()
        val bytes = ByteArray(d.remaining())
        d.get(bytes)
        try {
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
