/*
 * Backs messages with a JSONObject and converts values between Kotlin and org.json form. enc turns
 * null, doubles, maps and collections into JSON shapes, and dec maps them back, with doubles
 * carried as tagged strings.
 */
package com.google.protobuf

import org.json.JSONArray
import org.json.JSONObject

abstract class JsonMessage(@JvmField val json: JSONObject) {
    open fun toJson(): JSONObject = json

    /**
     * Kotlin's String.toByteArray defaults to UTF-8, so this returns the UTF-8 bytes of the JSON
     * text.
     */
    fun toByteArray(): ByteArray = toJson().toString().toByteArray()

    companion object {
        // A Double becomes {"$double": "1.5"} so that dec can tell it apart from other numbers.
        // Map keys are cast to String, and any other key type throws ClassCastException.
        @JvmStatic fun enc(v: Any?): Any? = when (v) {
            null -> JSONObject.NULL
            is Double -> JSONObject().put("\$double", v.toString())
            is Map<*, *> -> JSONObject().also { o -> for ((k, x) in v) o.put(k as String, enc(x)) }
            is Collection<*> -> JSONArray().also { o -> for (x in v) o.put(enc(x)) }
            else -> v
        }

        // A one-key object whose $double value is a string becomes a Double again. Other objects
        // become HashMaps, arrays become Lists, and an Int read from JSON comes back as Long, so 3
        // returns as 3L.
        @JvmStatic fun dec(v: Any?): Any? = when (v) {
            is JSONObject -> if (v.length() == 1 && v.opt("\$double") is String) v.getString("\$double").toDouble() else HashMap<String, Any?>().also { m -> for (k in v.keys()) m[k] = dec(v.get(k)) }
            is JSONArray -> (0 until v.length()).map { dec(v.get(it)) }
            is Int -> v.toLong()
            // JSONObject.NULL is matched by equality and turned back into null, mirroring enc.
            JSONObject.NULL -> null
            else -> v
        }
    }
}
