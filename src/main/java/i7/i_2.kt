package i7

import com.google.protobuf.a2_2
import com.google.protobuf.a_2
import com.google.protobuf.c0_2
import org.json.JSONObject

class i_2(o: JSONObject = JSONObject()) : a_2(o) {
    companion object {
        @JvmStatic fun z() = c0_2(i_2())

        @JvmStatic fun u(m: i_2, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: i_2, version: a2_2) {
            m.a.put("version", version.a)
        }
    }
}
