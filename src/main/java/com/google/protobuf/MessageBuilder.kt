/*
 * Hands out an instance and marks it built on build(). The next copyOnWrite then replaces the
 * instance with a deep copy, so the object already returned stays unchanged.
 */
package com.google.protobuf

import org.json.JSONObject

class MessageBuilder(@JvmField var instance: Any?) {
    private var built = false

    fun copyOnWrite() {
        if (built) {
            val m = instance as JsonMessage
            // Copies by round-tripping through JSON text into the class's (JSONObject)
            // constructor; a subclass without that constructor makes getConstructor throw
            // NoSuchMethodException.
            instance = m.javaClass.getConstructor(JSONObject::class.java).newInstance(JSONObject(m.toJson().toString()))
            built = false
        }
    }

    fun build(): Any? {
        built = true
        return instance
    }
}
