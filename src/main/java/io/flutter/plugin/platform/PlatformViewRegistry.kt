/*
 * Holds the FlutterJNI reference and the map from view ids to view property maps.
 */
package io.flutter.plugin.platform

import io.flutter.embedding.engine.FlutterJNI

class PlatformViewRegistry(@JvmField var flutterJNI: FlutterJNI?) {
    @JvmField
    val views = HashMap<Int, HashMap<String, Any?>>()
}
