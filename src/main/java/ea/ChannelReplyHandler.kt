/*
 * Handles the reply to a message sent on a channel. With kind 0 it decodes the reply with the
 * channel's message codec and passes it to a MessageReply. Otherwise it treats the reply as a
 * method result and reports notImplemented, error or success. Runtime failures are logged under a
 * tag built from the channel's first slot.
 */
package ea

import android.util.Log
import java.nio.ByteBuffer
import remote.cache.SqliteRemoteDocumentCache

class ChannelReplyHandler(private val kind: Int, private val channel: SqliteRemoteDocumentCache, private val callback: Any) : v9.BinaryReply {
    override fun reply(reply: ByteBuffer?) {
        try {
            if (kind == 0) {
                (callback as MessageReply).reply((channel.third as MessageCodec).decodeMessage(reply))
                return
            }
            val result = callback as InvokeCallback
            // A null buffer is reported as notImplemented rather than decoded.
            if (reply == null) {
                result.notImplemented()
                return
            }
            // A ReplyError thrown by decodeEnvelope becomes an error callback carrying its code,
            // message and details.
            val value = try {
                (channel.third as MethodCodec).decodeEnvelope(reply)
            } catch (e: ReplyError) {
                result.error(e.code, e.message, e.details)
                return
            }
            result.success(value)
        } catch (e: RuntimeException) {
            // Exceptions thrown by the callbacks are caught too, so a failing callback is logged
            // instead of reaching the caller of reply.
            Log.e((if (kind == 0) "BasicMessageChannel#" else "MethodChannel#") + channel.first, "Failed to handle reply", e)
        }
    }
}
