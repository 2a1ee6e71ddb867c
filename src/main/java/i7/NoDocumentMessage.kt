/*
 * JSON-backed message for a missing document. setName writes the name entry, and setReadTime
 * writes the timestamp's JSON object under read_time.
 */
package i7

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class NoDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(NoDocumentMessage())

        @JvmStatic fun setName(m: NoDocumentMessage, name: String) {
            m.json.put("name", name)
        }

        @JvmStatic fun setReadTime(m: NoDocumentMessage, readTime: TimestampMessage) {
            m.json.put("read_time", readTime.json)
        }
    }
}
