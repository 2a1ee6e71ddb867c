/*
 * Method codec that writes JSON through KeyEventCodec. A call is an object with method and args, a
 * success is a one-element array, and an error is a three-element array of code, message and
 * details.
 */
package bridge

import com.google.android.gms.internal.firebase_auth_api.MethodCall
import ea.ReplyError
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

class ScribeCodec : ea.MethodCodec {
    private val json = KeyEventCodec.instance

    /**
     * Turns JSON null back into Kotlin null.
     */
    private fun unwrap(v: Any?) = if (v == JSONObject.NULL) null else v

    override fun encodeMethodCall(call: MethodCall): ByteBuffer = json.encodeMessage(JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)))!!

    override fun decodeMethodCall(message: ByteBuffer): MethodCall {
        // Any failure, such as a message that is not an object or lacks method, is rethrown as
        // IllegalArgumentException.
        try {
            val o = json.decodeMessage(message) as JSONObject
            return MethodCall(o.getString("method"), unwrap(o.opt("args")), 23, false)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid method call", e)
        }
    }

    override fun encodeSuccessEnvelope(result: Any?): ByteBuffer = json.encodeMessage(JSONArray().put(JSONObject.wrap(result)))!!

    override fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer =
        json.encodeMessage(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))!!

    /**
     * One element returns its value, and three elements throw ReplyError, so ["bad","oops",null]
     * gives code bad and message oops; any other length or a non-array is rejected as corrupted.
     */
    override fun decodeEnvelope(envelope: ByteBuffer): Any? {
        val array = json.decodeMessage(envelope) as? JSONArray
        if (array?.length() == 1) return unwrap(array.opt(0))
        if (array?.length() == 3) throw ReplyError(array.getString(0), unwrap(array.opt(1)) as String?, unwrap(array.opt(2)))
        throw IllegalArgumentException("Envelope corrupted")
    }

    companion object {
        @JvmField
        val instance = ScribeCodec()
    }
}
