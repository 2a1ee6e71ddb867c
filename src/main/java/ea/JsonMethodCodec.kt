/*
 * Frames method calls and reply envelopes as JSON arrays over JsonMessageCodec: a call is [method,
 * arguments], a success is [result], an error is [code, message, details]. Decoding tells
 * envelopes apart by array length.
 */
package ea

import com.google.android.gms.internal.firebase_auth_api.MethodCall
import java.nio.ByteBuffer

open class JsonMethodCodec : MethodCodec {
    override fun encodeMethodCall(call: MethodCall) = JsonMessageCodec.encodeJson(listOf(call.method, call.arguments))

    override fun encodeSuccessEnvelope(result: Any?) = JsonMessageCodec.encodeJson(listOf(result))

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?) = JsonMessageCodec.encodeJson(listOf(code, message, details))

    /**
     * A decoded value that is not a list throws with the given error text.
     */
    private fun list(buffer: ByteBuffer, error: String) = JsonMessageCodec.decodeJson(buffer, error) as? List<*> ?: throw IllegalArgumentException(error)

    override fun decodeMethodCall(message: ByteBuffer): MethodCall {
        val values = list(message, "Method call corrupted")
        val method = values.firstOrNull()
        // Only a two-element array with a string first element is a valid call.
        if (values.size == 2 && method is String) return MethodCall(method, values[1], 23, false)
        throw IllegalArgumentException("Method call corrupted")
    }

    override fun decodeEnvelope(envelope: ByteBuffer): Any? {
        val values = list(envelope, "Envelope corrupted")
        val code = values.firstOrNull()
        // A one-element array is a success, even when the result inside it is null.
        if (values.size == 1) return values[0]
        // For example ["bad", "oops", null] throws ReplyError with code bad and message oops; a
        // non-string message becomes null.
        if (values.size == 3 && code is String) throw ReplyError(code, values[1] as? String, values[2])
        throw IllegalArgumentException("Envelope corrupted")
    }

    companion object {
        @JvmField
        val instance = JsonMethodCodec()
    }
}
