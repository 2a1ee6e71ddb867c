/*
 * Converts parsed JSON into plain Kotlin values. Objects become HashMaps, arrays become lists,
 * strings, numbers and booleans pass through, and JSONObject.NULL becomes null, all applied
 * recursively.
 */
package serialization

import org.json.JSONArray
import org.json.JSONObject

object ValueDecoder {
    /**
     * Any other type throws IllegalArgumentException. For example, {"a":[1,null]} decodes to
     * {a=[1, null]}.
     */
    fun decode(value: Any?): Any? = when (value) {
        is JSONObject -> HashMap<String, Any?>().also { m -> value.keys().forEach { m[it] = decode(value.get(it)) } }
        is JSONArray -> (0 until value.length()).map { decode(value.get(it)) }
        is String, is Number, is Boolean -> value
        else -> if (value === JSONObject.NULL) null else throw IllegalArgumentException("Object cannot be decoded from JSON: $value")
    }
}
