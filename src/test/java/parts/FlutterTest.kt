/*
 * Exercises Flutter platform-channel plumbing under Robolectric by sending encoded messages
 * through a loopback messenger and checking the replies, handler side effects and logs. The
 * helpers encode a method call with the JSON method codec and send it on a named channel. They
 * then return the single reply as text, while Rec records success, error and not-implemented
 * outcomes in call order. The platform-view tests pair a controller with a plugin handler and then
 * inspect the registry's per-view map. Later tests cover event streams, method invocation, task
 * queues, styled-text spans, locale-sensitive log formatting and creation of the native library
 * path.
 */
package parts

import android.text.SpannableString
import android.text.style.*
import android.util.Log
import app.core.MultiHolder
import app.messaging.PluginHandler
import bridge.*
import com.google.android.gms.internal.firebase_auth_api.MethodCall
import dart.MessengerSource
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.*
import io.flutter.view.*
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import platformview.*
import remote.cache.SqliteRemoteDocumentCache as Ch
import viewchannel.ChannelHost
import views.HostView

@RunWith(RobolectricTestRunner::class)
class FlutterTest {
  /**
   * JUnit builds a fresh test instance per test method, so handlers registered on this messenger
   * by one test are not seen by another.
   */
  val m = v9.LoopbackMessenger()
  val codec = ea.JsonMethodCodec.instance

  /**
   * Flattens callback outcomes into one list: success adds the raw result, error adds "E:code:msg"
   * and notImplemented adds "NI", so a single assertion can check both the count and the order of
   * outcomes.
   */
  class Rec : ea.InvokeCallback {
    val log = ArrayList<Any?>()
    override fun success(result: Any?) { log.add(result) }
    override fun error(code: String, msg: String?, details: Any?) { log.add("E:$code:$msg") }
    override fun notImplemented() { log.add("NI") }
  }

  /**
   * Reads through duplicate() so the buffer's own position is left unchanged; bytes are decoded
   * with the default charset.
   */
  fun ByteBuffer.text() = String(ByteArray(remaining()).also { duplicate().get(it) })
  fun bytes(vararg v: Byte) = v
  /**
   * Every call built here carries the same trailing 23 and false.
   */
  fun call(method: String, args: Any?) = MethodCall(method, args, 23, false)
  /**
   * single() fails unless the reply callback ran exactly once before send returned, so this also
   * asserts a synchronous answer; a null element stands for an empty reply.
   */
  fun send(name: String, msg: ByteBuffer?): String? {
    val got = ArrayList<String?>()
    m.send(name, msg) { got.add(it?.text()) }
    return got.single()
  }
  /**
   * The optional JNI passed to the registry decides what isSurfaceControlEnabled reports, as
   * surfaceControl shows.
   */
  fun views(jni: FlutterJNI? = null) = PlatformViewController(PlatformViewRegistry(jni)).let { it to PluginHandler(ChannelHost(null, it), 0) }
  /**
   * By default params is the bytes 1,2; passing an empty map leaves params out, and createView
   * expects that to reach the request as null.
   */
  fun create(id: Int, extra: Map<String, Any> = mapOf("params" to bytes(1, 2))) =
    call("create", mapOf("id" to id, "viewType" to "web", "direction" to 0) + extra)

  /**
   * The delegate is set after the message is encoded but before it is sent: the [true] reply and
   * pointer type 1002 come from the delegate's view, and clearing the delegate turns the same
   * message into an error reply.
   */
  @Test fun mouseCursor() {
    val p = PluginHandler(m as MessengerSource, 0)
    val view = HostView(RuntimeEnvironment.getApplication())
    val msg = codec.encodeMethodCall(call("activateSystemCursor", mapOf("device" to 0, "kind" to "click")))
    p.delegate = ChannelHost(view, null)
    assertEquals("[true]", send("flutter/mousecursor", msg))
    assertEquals(1002, view.pointerIcon.type)
    // Each cursor name maps to a fixed pointer type, for example "move" to 1013 and "none" to 0;
    // the name is also the assertion message, so a failure names the cursor.
    for ((name, code) in listOf("resizeColumn" to 1014, "none" to 0, "move" to 1013, "resizeDownLeft" to 1016, "sparkle" to 1000)) {
      p.setPointerIcon(name)
      assertEquals(name, code, view.pointerIcon.type)
    }
    // An unknown method gets a null reply rather than an error envelope.
    assertNull(send("flutter/mousecursor", codec.encodeMethodCall(call("x", null))))
    p.delegate = null
    assertTrue(send("flutter/mousecursor", msg)!!.contains("Error when setting cursors"))
  }

  /**
   * Handlers of kinds 13 and 14 answer on the scribe and spellcheck channels; until a delegate is
   * set the scribe request gets a null reply, and afterwards the delegate's value comes back
   * wrapped in a one-element JSON array.
   */
  @Test fun scribeAndSpellcheck() {
    val scribe = PluginHandler(m as MessengerSource, 13)
    // Raw JSON bytes show the wire shape the method codec accepts: an object with method and args.
    val json = ByteBuffer.wrap("""{"method":"Scribe.isFeatureAvailable","args":null}""".toByteArray())
    assertNull(send("flutter/scribe", json))
    scribe.delegate = CallHandler { _, r -> r.success(true) }
    assertEquals("[true]", send("flutter/scribe", json))
    PluginHandler(m as MessengerSource, 14).delegate = CallHandler { _, r -> r.success(listOf<Any>()) }
    val check = codec.encodeMethodCall(call("SpellCheck.initiateSpellCheck", listOf("en-US", "helo")))
    assertEquals("[[]]", send("flutter/spellcheck", check))
  }

  @Test fun keyEvent() {
    val p = PluginHandler(m as MessageSender)
    val c = p.delegate as Ch
    // A handler built from a sender alone gets a Ch delegate that holds the keyevent channel name,
    // the key-event codec and kind 23.
    assertEquals(listOf(10, "flutter/keyevent", KeyEventCodec.instance, 23), listOf(p.kind, c.first, c.third, c.kind))
    // A one-byte payload gets a null reply.
    assertNull(send("flutter/keyevent", ByteBuffer.wrap(bytes(1))))
  }

  @Test fun createView() {
    val (ctl, p) = views()
    val r = Rec()
    // The duplicate id 7 comes third, so the first two calls log null successes and only the last
    // reports the duplicate-creation IllegalStateException as an error.
    for (c in listOf(create(7), create(8, mapOf()), create(7))) p.onMethodCall(c, r)
    val req = ctl.registry.views[7]!!["request"] as CreationRequest
    // The byte-array params come through as a ByteBuffer, which compares equal by content.
    assertEquals(listOf(7, "web", 0, ByteBuffer.wrap(bytes(1, 2))), listOf(req.viewId, req.viewType, req.direction, req.params))
    assertNull((ctl.registry.views[8]!!["request"] as CreationRequest).params)
    assertEquals(listOf(null, null), r.log.take(2))
    assertTrue("${r.log[2]}".startsWith("E:error:java.lang.IllegalStateException: Trying to create an already created platform view, view id: 7"))
  }

  @Test fun operateOnView() {
    val (ctl, p) = views()
    val r = Rec()
    val coords = listOf(listOf(0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 10.0, 20.0))
    // The touch arguments are positional: view id 7, source 4098 and motion event id 42 are read
    // back from them, and coords holds one pointer's values.
    val touch = listOf(7, 1000, 1010, 0, 1, listOf(listOf(0, 1)), coords, 0, 0, 1.0, 1.0, 0, 0, 4098, 0, 42)
    for (c in listOf(create(7), call("clearFocus", 7), call("setDirection", mapOf("id" to 7, "direction" to 1)), call("touch", touch)))
      p.onMethodCall(c, r)
    val v = ctl.registry.views[7]!!
    val t = v["touch"] as TouchEvent
    assertEquals(listOf(false, 1, 7, 1.0f, 4098, 42L), listOf(v["focused"], v["direction"], t.viewId, t.xPrecision, t.source, t.motionEventId))
    // After dispose, the view's entry is gone, and further operations on it are still answered
    // through the callback.
    for (c in listOf(call("dispose", mapOf("id" to 7)), call("clearFocus", 7), call("resize", null))) p.onMethodCall(c, r)
    assertFalse(7 in ctl.registry.views)
    PluginHandler(ChannelHost(null, null), 0).onMethodCall(call("dispose", mapOf("id" to 7)), r)
    // The log must start with exactly five null successes, followed by one IllegalStateException
    // error and a final NI, which fixes both the number and the order of outcomes.
    assertEquals(List<Any?>(5) { null }, r.log.take(5))
    assertTrue(r.log[5].toString().startsWith("E:error:java.lang.IllegalStateException"))
    assertEquals(listOf("NI"), r.log.drop(6))
  }

  @Test fun surfaceControl() {
    val r = Rec()
    val c = call("isSurfaceControlEnabled", null)
    // The reply mirrors the JNI's surfaceControlEnabled flag, and with no JNI it is false.
    views(FlutterJNI().apply { surfaceControlEnabled = true }).second.onMethodCall(c, r)
    views().second.onMethodCall(c, r)
    assertEquals(listOf(true, false), r.log)
  }

  @Test fun accessibility() {
    val jni = FlutterJNI()
    val h = MultiHolder(m, jni)
    // The plain dispatch records null arguments, while the variant with args records them
    // JSON-encoded, so "hello" arrives as a quoted string inside a ByteBuffer.
    h.dispatchSemanticsAction2(3, SemanticsAction.TAP)
    h.dispatchSemanticsActionWithArgs(3, SemanticsAction.TAP, "hello")
    assertEquals(listOf(3, SemanticsAction.TAP, null), jni.actions[0].toList())
    assertEquals("\"hello\"", (jni.actions[1][2] as ByteBuffer).text())
    // Building the holder also registered an accessibility channel handler, and an announce
    // message gets a null reply plus one log line.
    assertTrue(m.handlers.containsKey("flutter/accessibility"))
    assertNull(send("flutter/accessibility", ea.JsonMessageCodec.instance.encodeMessage(mapOf("type" to "announce", "data" to mapOf("message" to "hi")))))
    assertEquals("Received announce message.", ShadowLog.getLogsForTag("AccessibilityChannel").single().msg)
  }

  @Test fun eventStream() {
    val calls = ArrayList<Any?>()
    var sink: ea.EventSink? = null
    ea.EventChannel(m, "events", codec).setStreamHandler(object : ea.StreamHandler {
      override fun onCancel(arguments: Any?) { calls.add("cancel $arguments") }
      override fun onListen(arguments: Any?, events: ea.EventSink?) {
        if (arguments == "bad") throw RuntimeException("boom")
        sink = events
        calls.add("listen $arguments")
      }
    })
    fun ev(method: String, a: Any?) = send("events", codec.encodeMethodCall(call(method, a)))
    val none = """["error","No active stream to cancel",null]"""
    // A second listen with no cancel in between first calls onCancel(null) on the old stream, as
    // the recorded calls show.
    for (a in listOf("a1", "a2")) assertEquals("[null]", ev("listen", a))
    // The channel's handler keeps the active sink in an AtomicReference, and it must be the same
    // sink that onListen received.
    assertSame(sink!!, ((m.handlers["events"]!![0] as MultiHolder).second as AtomicReference<*>).get())
    assertEquals("[null]", ev("cancel", "x"))
    // An unknown method such as pause gets a null reply, not an error.
    assertNull(ev("pause", null))
    assertEquals(none, ev("cancel", "y"))
    // The exception message "boom" becomes the error reply and no stream is left active, so the
    // next cancel fails as well.
    assertEquals("""["error","boom",null]""", ev("listen", "bad"))
    assertEquals(none, ev("cancel", "z"))
    assertEquals(listOf("listen a1", "cancel null", "listen a2", "cancel x"), calls)
    // Exactly one error-level entry is expected under the channel's log tag.
    assertEquals(Log.ERROR, ShadowLog.getLogsForTag("EventChannel#events").single().type)
  }

  @Test fun invokeMethod() {
    val cli = Ch(m, "calc")
    val r = Rec()
    // This invocation happens before any handler is registered, so it records NI first.
    cli.invokeMethod("add", listOf(2, 3), r)
    Ch(m, "calc").setMethodCallHandler { c, res ->
      when (c.method) {
        "add" -> res.success((c.arguments as List<*>).sumOf { it as Int })
        "bad" -> res.error("bad", "no", null)
        else -> res.notImplemented()
      }
    }
    // On the wire a method call is a JSON array holding the method name and its arguments.
    assertEquals("""["add",[2,3]]""", codec.encodeMethodCall(call("add", listOf(2, 3))).text())
    for (x in listOf("add", "mul", "bad")) cli.invokeMethod(x, listOf(2, 3), r)
    // A null callback is accepted and adds nothing to the log.
    cli.invokeMethod("add", listOf(1), null)
    assertEquals("[5]", send("calc", codec.encodeMethodCall(call("add", listOf(2, 3)))))
    assertEquals(listOf("NI", 5, "NI", "E:bad:no"), r.log)
  }

  @Test fun sendMessage() {
    val u = ea.JsonMessageCodec.instance
    val ch = Ch(m, "echo", u, null, 23)
    val got = ArrayList<Any?>()
    // The handler records each incoming message and replies with it in upper case; the "yo" send
    // has no callback but still reaches the handler.
    ch.setMessageHandler { msg, reply -> got.add(msg); reply.reply((msg as String).uppercase()) }
    ch.send("hi") { got.add(it) }
    ch.send("yo", null)
    assertEquals(listOf("hi", "HI", "yo"), got)
    assertEquals("\"HI\"", send("echo", u.encodeMessage("hi")))
    // 1L shl 40 is 1099511627776, beyond Int range, so for the lists to compare equal it must
    // decode back as a Long.
    val all = listOf(null, true, 7, 1L shl 40, 2.0, "é", mapOf("k" to 1.5))
    assertEquals(all, u.decodeMessage(u.encodeMessage(all)))
    assertArrayEquals(bytes(1, 2), u.decodeMessage(u.encodeMessage(bytes(1, 2))) as ByteArray)
    // A plain encoded number is not a method call, so decoding it as one throws.
    assertThrows(IllegalArgumentException::class.java) { codec.decodeMethodCall(u.encodeMessage(1)!!) }
  }

  @Test fun taskQueue() {
    val ex = Executors.newSingleThreadExecutor { Thread(it, "bg") }
    val msg = Ch(m, "bg", ea.JsonMessageCodec.instance, u9.TaskQueue(ex), 23)
    val calls = Ch(m, "bgm", codec, u9.TaskQueue(ex), 24)
    val r = Rec()
    msg.setMessageHandler { _, reply -> reply.reply(Thread.currentThread().name) }
    calls.setMethodCallHandler { _, res -> res.success(Thread.currentThread().name) }
    // In the first round both handlers run on the single "bg" thread and reply with its name; in
    // the second round the handlers are gone, so the message reply is null and the invocation
    // records NI.
    repeat(2) {
      msg.send("x") { r.log.add(it) }
      calls.invokeMethod("x", null, r)
      // Waiting on an empty task drains the earlier work on the single thread before the handlers
      // are removed.
      ex.submit {}.get()
      msg.setMessageHandler(null)
      calls.setMethodCallHandler(null)
    }
    ex.shutdown()
    assertEquals(listOf("bg", "bg", null, "NI"), r.log)
  }

  @Test fun styledText() {
    fun spans(s: SpannableString?) = s!!.getSpans(0, s.length, Any::class.java).map {
      "${s.getSpanStart(it)}-${s.getSpanEnd(it)}:" + when (it) { is TtsSpan -> it.type; is LocaleSpan -> it.locale; is URLSpan -> it.url; else -> it }
    }
    val attrs = listOf(StringAttribute(0, 5, 1), LocaleStringAttribute(6, 11, 2, "fr"), StringAttribute(0, 11, 3))
    val text = Ch("Hello world", attrs, "en-US", "https://e.com", 20).buildStyledText()
    // The three attributes and the whole-text URL and locale arguments yield four spans in this
    // order, with the locale tag shown as en_US.
    assertEquals(listOf("0-5:android.type.verbatim", "6-11:fr", "0-11:https://e.com", "0-11:en_US"), spans(text))
    assertEquals(listOf("0-2:https://x.y"), spans(Ch("Hi", null, "https://x.y", null).buildStyledText()))
    // Empty locale and URL strings add no spans.
    assertEquals(listOf<String>(), spans(Ch("Hi", null, "", "", 20).buildStyledText()))
    // Null text gives a null result.
    assertNull(Ch(null, null, "en", "u", 20).buildStyledText())
  }

  @Test fun logFormatted() {
    val saved = Locale.getDefault()
    // The German default would format the numbers as 1.234.567 and 2,5, yet the expected line uses
    // comma grouping and a dot decimal.
    Locale.setDefault(Locale.GERMANY)
    FlutterJNI.logs.clear()
    Ch(null, null, null, Any(), 0).logFormatted("%,d bytes in %.1f ms", 1234567, 2.5)
    // Only the instance built with a non-null fourth argument appends to FlutterJNI.logs; this one
    // adds nothing.
    Ch(null, null, null, null, 0).logFormatted("%d", 1)
    Locale.setDefault(saved)
    assertEquals(listOf("1,234,567 bytes in 2.5 ms"), FlutterJNI.logs)
  }

  @Test fun nativeLibraryFile() {
    val ctx = RuntimeEnvironment.getApplication()
    assertFalse(File(ctx.dataDir, "app_lib").exists())
    // The app_lib directory does not exist beforehand, and asking for the file creates it under
    // dataDir.
    val f = Ch(0, false).getNativeLibraryFile(ctx)
    assertEquals(File(ctx.dataDir, "app_lib/libflutter.so"), f)
    assertTrue(f.parentFile!!.isDirectory)
  }
}
