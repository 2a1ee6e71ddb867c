package bridge

import com.google.android.gms.internal.firebase_auth_api.MethodCall
import ea.ReplyError
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

class ScribeCodec : ea.MethodCodec {
    private val json = KeyEventCodec.instance

    private fun un(v: Any?) = if (v == JSONObject.NULL) null else v

    override fun f(call: MethodCall): ByteBuffer = json.a(JSONObject().put("method", call.b).put("args", JSONObject.wrap(call.c_2)))!!

    override fun d(message: ByteBuffer): MethodCall {
        try {
            val o = json.b(message) as JSONObject
            return MethodCall(o.getString("method"), un(o.opt("args")), 23, false)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid method call", e)
        }
    }

    override fun a(result: Any?): ByteBuffer = json.a(JSONArray().put(JSONObject.wrap(result)))!!

    override fun c(code: String, message: String?, details: Any?): ByteBuffer =
        json.a(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))!!

    override fun e(envelope: ByteBuffer): Any? {
        val a = json.b(envelope) as? JSONArray
        if (a?.length() == 1) return un(a.opt(0))
        if (a?.length() == 3) throw ReplyError(a.getString(0), un(a.opt(1)) as String?, un(a.opt(2)))
        throw IllegalArgumentException("Envelope corrupted")
    }

    companion object {
        @JvmField
        val instance = ScribeCodec()
    }
}
