/*
 * JSON-backed message whose secondary constructor stores seconds and nanos fields.
 */
package com.google.protobuf

import org.json.JSONObject

class TimestampMessage(o: JSONObject) : JsonMessage(o) {
    constructor(seconds: Long, nanos: Int) : this(JSONObject().put("seconds", seconds).put("nanos", nanos))
}
