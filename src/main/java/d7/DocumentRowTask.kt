/*
 * Decodes one stored document row into a MutableDocument and adds it to a shared result map when
 * it passes an optional filter. The stored message holds document, no_document or
 * unknown_document, and that choice fixes both the document type and the timestamp field read as
 * its version. Read time comes from the row's own columns. Rows flagged as lacking a type have
 * their derived type code enqueued with the path.
 */
package d7

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage

class DocumentRowTask(
    private val cache: remote.cache.SqliteRemoteDocumentCache,
    private val contents: ByteArray,
    private val readTimeSeconds: Int,
    private val readTimeNanos: Int,
    private val documentTypeIsNull: Boolean,
    private val path: String,
    private val filter: java.util.function.Function<Any?, Any?>?,
    private val results: HashMap<Any?, Any?>
) : Runnable {
    override fun run() {
        val serializer = (cache.second as u9.LocalSerializer).remoteSerializer as h2.RemoteSerializer
        val message = i7.MaybeDocumentMessage.parse(contents).json
        // Tries document first (type 2, version from update_time), then no_document (type 3,
        // version from read_time), then unknown_document (type 4, version from version).
        var type = 2
        var version = "update_time"
        var payload = message.optJSONObject("document")
        if (payload == null) {
            type = 3
            version = "read_time"
            payload = message.optJSONObject("no_document")
        }
        if (payload == null) {
            type = 4
            version = "version"
            // If none of the three keys is present, getJSONObject throws JSONException and no
            // document is produced.
            payload = message.getJSONObject("unknown_document")
        }
        // Missing fields decode to null and are replaced by an empty map below; dec also turns
        // $double entries back into Doubles. State is 2 when has_committed_mutations is true,
        // otherwise 0.
        val fields = JsonMessage.dec(payload!!.optJSONObject("fields")) as MutableMap<String, Any?>?
        val doc = e7.MutableDocument(
            serializer.decodeKey(payload.getString("name")), type, e7.SnapshotVersion(h2.RemoteSerializer.decodeTimestamp(TimestampMessage(payload.getJSONObject(version)))),
            e7.SnapshotVersion(e6.Timestamp(readTimeSeconds.toLong(), readTimeNanos)), e7.ObjectValue(fields ?: HashMap()),
            if (message.optBoolean("has_committed_mutations")) 2 else 0
        )
        // When the caller flags this row's type as null, the code from DocumentType.of is enqueued
        // against the row's path.
        if (documentTypeIsNull) (cache.fourth as u9.LocalSerializer).enqueue(path, DocumentType.of(doc).code)
        // A null filter accepts every document. Writes lock the shared results map so that several
        // tasks can add entries at the same time.
        if (filter == null || filter.apply(doc) as Boolean) synchronized(results) { results[doc.key] = doc }
    }
}
