package g8

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class DocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    @JvmField val f = (JsonMessage.dec(o.optJSONObject("fields")) ?: HashMap<String, Any?>()) as MutableMap<String, Any?>

    override fun j(): JSONObject = a.put("fields", JsonMessage.enc(f))

    companion object {
        @JvmStatic fun E() = MessageBuilder(DocumentMessage())

        @JvmStatic fun u(m: DocumentMessage, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: DocumentMessage): MutableMap<String, Any?> = m.f

        @JvmStatic fun w(m: DocumentMessage, updateTime: TimestampMessage) {
            m.a.put("update_time", updateTime.a)
        }
    }
}
