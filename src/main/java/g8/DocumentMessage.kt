/*
 * JSON-backed document message. Its fields map is decoded from the fields entry when the message
 * is built, or starts empty if that entry is absent. mutableFields hands out this map, and toJson
 * writes it back under fields, so edits reach the JSON only when toJson runs. setName and
 * setUpdateTime write straight into the JSON.
 */
package g8

import com.google.protobuf.TimestampMessage
import com.google.protobuf.JsonMessage
import com.google.protobuf.MessageBuilder
import org.json.JSONObject

class DocumentMessage(o: JSONObject = JSONObject()) : JsonMessage(o) {
    @JvmField val fields = (JsonMessage.dec(o.optJSONObject("fields")) ?: HashMap<String, Any?>()) as MutableMap<String, Any?>

    override fun toJson(): JSONObject = json.put("fields", JsonMessage.enc(fields))

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(DocumentMessage())

        @JvmStatic fun setName(m: DocumentMessage, name: String) {
            m.json.put("name", name)
        }

        @JvmStatic fun mutableFields(m: DocumentMessage): MutableMap<String, Any?> = m.fields

        @JvmStatic fun setUpdateTime(m: DocumentMessage, updateTime: TimestampMessage) {
            m.json.put("update_time", updateTime.json)
        }
    }
}
