package i7

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class NoDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun z() = MessageBuilder(NoDocumentMessage())

        @JvmStatic fun u(m: NoDocumentMessage, name: String) {
            m.a.put("name", name)
        }

        @JvmStatic fun v(m: NoDocumentMessage, readTime: TimestampMessage) {
            m.a.put("read_time", readTime.a)
        }
    }
}
