package ea

import com.google.android.gms.internal.firebase_auth_api.ya_2
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

open class v_2 : p_2 {
    private fun out(head: Int, vararg values: Any?): ByteBuffer {
        val o = ByteArrayOutputStream()
        if (head >= 0) o.write(head)
        for (v in values) u_2.w(o, v)
        return ByteBuffer.wrap(o.toByteArray())
    }

    override fun f(call: ya_2) = out(-1, call.b, call.c_2)

    override fun a(result: Any?) = out(0, result)

    override fun c(code: String, message: String?, details: Any?) = out(1, code, message, details)

    override fun d(message: ByteBuffer): ya_2 {
        val b = u_2.le(message)
        try {
            val method = u_2.r(b)
            val args = u_2.r(b)
            if (method is String && !b.hasRemaining()) return ya_2(method, args, 23, false)
        } catch (e: RuntimeException) {
        }
        throw IllegalArgumentException("Method call corrupted")
    }

    override fun e(envelope: ByteBuffer): Any? {
        val b = u_2.le(envelope)
        val head = b.get().toInt()
        val v = u_2.r(b)
        if (head == 0 && !b.hasRemaining()) return v
        if (head == 1 && v is String) {
            val message = u_2.r(b)
            val details = u_2.r(b)
            if (!b.hasRemaining()) throw ReplyError(v, message as? String, details)
        }
        throw IllegalArgumentException("Envelope corrupted")
    }

    companion object {
        @JvmField
        val b = v_2()
    }
}
