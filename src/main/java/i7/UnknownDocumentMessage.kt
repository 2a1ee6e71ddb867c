/*
 * JSON-backed message for a document whose contents are unknown. setName writes the name entry,
 * and setVersion writes the timestamp's JSON object under version.
 */
package i7

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class UnknownDocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(UnknownDocumentMessage())

        @JvmStatic fun setName(m: UnknownDocumentMessage, name: String) {
            m.json.put("name", name)
        }

        @JvmStatic fun setVersion(m: UnknownDocumentMessage, version: TimestampMessage) {
            m.json.put("version", version.json)
        }
    }
}
