package i7

import com.google.protobuf.a2_2
import com.google.protobuf.a_2
import com.google.protobuf.c0_2
import org.json.JSONObject

class d_2(o: JSONObject = JSONObject()) : a_2(o) {
    companion object {
        @JvmStatic fun z() = c0_2(d_2())

        @JvmStatic fun u(m: d_2, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: d_2, readTime: a2_2) {
            m.a.put("read_time", readTime.a)
        }
    }
}
