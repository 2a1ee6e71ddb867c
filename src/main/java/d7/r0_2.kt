package d7

import com.google.protobuf.a2_2
import com.google.protobuf.a_2

class r0_2(
    private val cache: remote.cache.SqliteRemoteDocumentCache,
    private val contents: ByteArray,
    private val readTimeSeconds: Int,
    private val readTimeNanos: Int,
    private val documentTypeIsNull: Boolean,
    private val path: String,
    private val filter: k7.r_2?,
    private val results: HashMap<Any?, Any?>
) : Runnable {
    override fun run() {
        val serializer = (cache.second as u9.i_2).b as h2.b_2
        val m = i7.b_2.p(contents).a
        var type = 2
        var version = "update_time"
        var p = m.optJSONObject("document")
        if (p == null) {
            type = 3
            version = "read_time"
            p = m.optJSONObject("no_document")
        }
        if (p == null) {
            type = 4
            version = "version"
            p = m.getJSONObject("unknown_document")
        }
        val fields = a_2.dec(p!!.optJSONObject("fields")) as MutableMap<String, Any?>?
        val doc = e7.l_2(
            serializer.k(p.getString("name")), type, e7.o_2(h2.b_2.Y(a2_2(p.getJSONObject(version)))),
            e7.o_2(e6.p_2(readTimeSeconds.toLong(), readTimeNanos)), e7.ObjectValue(fields ?: HashMap()),
            if (m.optBoolean("has_committed_mutations")) 2 else 0
        )
        if (documentTypeIsNull) (cache.fourth as u9.i_2).a(path, s0_2.a(doc).a)
        if (filter == null || filter.apply(doc) as Boolean) synchronized(results) { results[doc.a] = doc }
    }
}
