package i7

import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class MaybeDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun D() = MessageBuilder(MaybeDocumentMessage())
        @JvmStatic fun p(bytes: ByteArray) = MaybeDocumentMessage(JSONObject(String(bytes)))
        @JvmStatic fun v(m: MaybeDocumentMessage, x: NoDocumentMessage) = set(m, "no_document", x)
        @JvmStatic fun w(m: MaybeDocumentMessage, x: g8.DocumentMessage) = set(m, "document", x)
        @JvmStatic fun x(m: MaybeDocumentMessage, x: UnknownDocumentMessage) = set(m, "unknown_document", x)

        @JvmStatic fun u(m: MaybeDocumentMessage, committed: Boolean) {
            m.a.put("has_committed_mutations", committed)
        }

        private fun set(m: MaybeDocumentMessage, k: String, x: JsonMessage) {
            for (n in arrayOf("no_document", "document", "unknown_document")) m.a.remove(n)
            m.a.put(k, x.j())
        }
    }
}
