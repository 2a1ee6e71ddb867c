package i7

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class UnknownDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun z() = MessageBuilder(UnknownDocumentMessage())

        @JvmStatic fun u(m: UnknownDocumentMessage, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: UnknownDocumentMessage, version: TimestampMessage) {
            m.a.put("version", version.a)
        }
    }
}
