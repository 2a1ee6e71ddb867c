package com.google.protobuf

import org.json.JSONObject

class a2_2(o: JSONObject) : a_2(o) {
    constructor(seconds: Long, nanos: Int) : this(JSONObject().put("seconds", seconds).put("nanos", nanos))
}
