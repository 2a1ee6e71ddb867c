package i7

import com.google.protobuf.a_2
import com.google.protobuf.c0_2
import org.json.JSONObject

class b_2(o: JSONObject = JSONObject()) : a_2(o) {
    companion object {
        @JvmStatic fun D() = c0_2(b_2())
        @JvmStatic fun p(bytes: ByteArray) = b_2(JSONObject(String(bytes)))
        @JvmStatic fun v(m: b_2, x: d_2) = set(m, "no_document", x)
        @JvmStatic fun w(m: b_2, x: g8.r_2) = set(m, "document", x)
        @JvmStatic fun x(m: b_2, x: i_2) = set(m, "unknown_document", x)

        @JvmStatic fun u(m: b_2, committed: Boolean) {
            m.a.put("has_committed_mutations", committed)
        }

        private fun set(m: b_2, k: String, x: a_2) {
            for (n in arrayOf("no_document", "document", "unknown_document")) m.a.remove(n)
            m.a.put(k, x.j())
        }
    }
}
