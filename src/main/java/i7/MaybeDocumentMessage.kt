/*
 * JSON-backed wrapper holding at most one of no_document, document or unknown_document. Each
 * setter removes all three keys before writing the given message's toJson output, so the last call
 * wins. For a DocumentMessage, that call also writes its fields map into its JSON. parse reads the
 * bytes as UTF-8 text, and has_committed_mutations is set independently.
 */
package i7

import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class MaybeDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(MaybeDocumentMessage())
        @JvmStatic fun parse(bytes: ByteArray) = MaybeDocumentMessage(JSONObject(String(bytes)))
        @JvmStatic fun setNoDocument(m: MaybeDocumentMessage, x: NoDocumentMessage) = set(m, "no_document", x)
        @JvmStatic fun setDocument(m: MaybeDocumentMessage, x: g8.DocumentMessage) = set(m, "document", x)
        @JvmStatic fun setUnknownDocument(m: MaybeDocumentMessage, x: UnknownDocumentMessage) = set(m, "unknown_document", x)

        @JvmStatic fun setHasCommittedMutations(m: MaybeDocumentMessage, committed: Boolean) {
            m.json.put("has_committed_mutations", committed)
        }

        private fun set(m: MaybeDocumentMessage, k: String, x: JsonMessage) {
            for (n in arrayOf("no_document", "document", "unknown_document")) m.json.remove(n)
            m.json.put(k, x.toJson())
        }
    }
}
