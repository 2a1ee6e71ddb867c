package g8

import com.google.protobuf.a2_2
import com.google.protobuf.a_2
import com.google.protobuf.c0_2
import org.json.JSONObject

class r_2(o: JSONObject = JSONObject()) : a_2(o) {
    @JvmField val f = (a_2.dec(o.optJSONObject("fields")) ?: HashMap<String, Any?>()) as MutableMap<String, Any?>

    override fun j(): JSONObject = a.put("fields", a_2.enc(f))

    companion object {
        @JvmStatic fun E() = c0_2(r_2())

        @JvmStatic fun u(m: r_2, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: r_2): MutableMap<String, Any?> = m.f

        @JvmStatic fun w(m: r_2, updateTime: a2_2) {
            m.a.put("update_time", updateTime.a)
        }
    }
}
