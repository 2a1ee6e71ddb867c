package com.google.protobuf

import org.json.JSONObject

class MessageBuilder(@JvmField var b: Any?) {
    private var built = false

    fun d() {
        if (built) {
            val m = b as JsonMessage
            b = m.javaClass.getConstructor(JSONObject::class.java).newInstance(JSONObject(m.j().toString()))
            built = false
        }
    }

    fun b(): Any? {
        built = true
        return b
    }
}
