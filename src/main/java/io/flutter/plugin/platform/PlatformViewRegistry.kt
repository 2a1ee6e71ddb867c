package io.flutter.plugin.platform

import io.flutter.embedding.engine.FlutterJNI

class PlatformViewRegistry(@JvmField var e: FlutterJNI?) {
    @JvmField
    val views = HashMap<Int, HashMap<String, Any?>>()
}
