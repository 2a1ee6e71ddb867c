package ea

import android.util.Log
import java.nio.ByteBuffer
import remote.cache.SqliteRemoteDocumentCache

class a_2(private val kind: Int, private val channel: SqliteRemoteDocumentCache, private val callback: Any) : v9.i_2 {
    override fun a(reply: ByteBuffer?) {
        try {
            if (kind == 0) {
                (callback as c).a((channel.third as m_2).b(reply))
                return
            }
            val result = callback as o_2
            if (reply == null) {
                result.notImplemented()
                return
            }
            val value = try {
                (channel.third as p_2).e(reply)
            } catch (e: ReplyError) {
                result.error(e.code, e.message, e.details)
                return
            }
            result.success(value)
        } catch (e: RuntimeException) {
            Log.e((if (kind == 0) "BasicMessageChannel#" else "MethodChannel#") + channel.first, "Failed to handle reply", e)
        }
    }
}
