/*
 * Runs a method call through a loopback channel, then formats headers and parameters. The add
 * handler sums the integer arguments, so add(2, 3, 4) yields 9 once routed to it.
 */
package example

import app.messaging.PluginHandler
import headers.HeaderListBuilder
import remote.cache.SqliteRemoteDocumentCache

// Runs three jobs on its own input and prints what the library computes.
fun main() {
    val messenger = v9.LoopbackMessenger()
    // The handler casts the arguments to a List and each item to Int, so non-integer arguments
    // throw instead of being summed.
    SqliteRemoteDocumentCache(messenger, "calc").setMethodCallHandler { call, result ->
        if (call.method == "add") result.success((call.arguments as List<*>).sumOf { it as Int }) else result.notImplemented()
    }
    // A second channel object with the same name calc on the same messenger sends the call.
    SqliteRemoteDocumentCache(messenger, "calc").invokeMethod("add", listOf(2, 3, 4), object : ea.InvokeCallback {
        override fun success(result: Any?) = println("method channel add(2, 3, 4) = $result")
        override fun error(code: String, msg: String?, details: Any?) = println("error $code: $msg")
        override fun notImplemented() = println("not implemented")
    })
    val headers = HeaderListBuilder()
    // Names and values alternate in one list, so these four strings form two headers.
    headers.namesAndValues.addAll(listOf("Content-Type", "text/plain", "X-Id", "7"))
    print("header text:\n" + PluginHandler(headers))
    val params = PluginHandler(4)
    params.appendParam(42, "port")
    params.appendParam("localhost", "host")
    println("parameter text: $params")
}
