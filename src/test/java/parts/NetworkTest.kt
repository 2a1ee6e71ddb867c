/*
 * Robolectric tests that feed HTTP exchanges, call events, sockets, URIs and builders into app
 * classes and compare the outcome with exact values. http and respond route a real MockWebServer
 * exchange or a hand-built Response through a PluginHandler into an L listener, whose got list
 * keeps the callbacks in order. call runs callbacks on the calling thread, so results are ready
 * when read. Messages sent to the ProblemReporter logger collect in said.
 */
package parts

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import app.core.MultiHolder as MH
import app.messaging.PluginHandler as PH
import com.google.android.gms.internal.firebase_auth_api.FixedProvider
import functions.ErrorCode as E
import functions.FunctionsError
import functions.StreamListener
import headers.HeaderListBuilder
import java.io.IOException
import java.net.*
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit.*
import java.util.logging.*
import javax.net.ssl.*
import okhttp3.*
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import remote.cache.SqliteRemoteDocumentCache as Cache
import za.*
import za.StatusCode.*
import za.MethodType.*

private class TestSocket : SSLSocket() {
  // setUseClientMode sets this flag and setHostname clears it, so optionalMethods can tell whether
  // a reflective setHostname call reached this class.
  var on = false
  fun setHostname(h: String) { on = false }
  override fun setUseClientMode(b: Boolean) { on = b }
  override fun getUseClientMode() = on
  // Gives the reflective invokers a checked exception; getNeedClientAuth gives them an unchecked
  // one.
  override fun startHandshake() = throw IOException()
  override fun getSupportedCipherSuites() = TODO(); override fun getEnabledCipherSuites() = TODO()
  override fun getSupportedProtocols() = TODO(); override fun getEnabledProtocols() = TODO()
  override fun setEnabledCipherSuites(a: Array<String>?) {}; override fun setEnabledProtocols(a: Array<String>?) {}
  override fun getSession() = TODO(); override fun getNeedClientAuth() = throw IllegalStateException()
  override fun getWantClientAuth() = TODO(); override fun getEnableSessionCreation() = TODO()
  override fun addHandshakeCompletedListener(l: HandshakeCompletedListener?) {}
  override fun removeHandshakeCompletedListener(l: HandshakeCompletedListener?) {}
  override fun setNeedClientAuth(b: Boolean) {}; override fun setWantClientAuth(b: Boolean) {}
  override fun setEnableSessionCreation(b: Boolean) {}
}

private fun l(vararg x: Any?) = x.toList()
private fun eq(e: Any?, a: Any?) = assertEquals(e, a)
private fun <T : Throwable> thr(c: Class<T>, r: () -> Unit) = assertThrows(c) { r() }
private fun npe(r: () -> Unit) = thr(NullPointerException::class.java, r).message

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
  class L : CallListener(), StreamListener {
    val got = ArrayList<Any?>()
    override fun onMessage(m: String) { got += m }
    /**
     * Throwable details are reduced to their class, since separate exception instances are not
     * equal.
     */
    override fun onError(e: FunctionsError) { got.add(l(e.message, e.code, (e.details as? Throwable)?.javaClass ?: e.details)) }
    override fun onHeaders(h: CallMetadata?) { got += h }
    override fun onMessage(m: Any?) { got += m }
    override fun onClose(s: RpcStatus?, t: CallMetadata?) { got.add(l(s, t)) }
    override fun onReady() { got += "ready" }
  }

  val app = RuntimeEnvironment.getApplication()
  val now = Executor { it.run() }
  val said = ArrayList<String>()
  /**
   * The filter copies each message into said and returns false, so nothing is published.
   */
  val log = Logger.getLogger("ProblemReporter").apply { filter = Filter { said += it.message; false } }

  /**
   * The client has a 1-second read timeout; a null r shuts the server down first, so the call
   * meets a closed port.
   */
  fun http(r: MockResponse?) = L().also {
    val s = MockWebServer()
    val u = s.url("/")
    if (r == null) s.shutdown() else s.enqueue(r)
    OkHttpClient.Builder().readTimeout(1, SECONDS).build().run {
      newCall(Request.Builder().url(u).build()).enqueue(PH(it, 19))
      // Waiting for the dispatcher to drain lets the enqueued callback finish before got is read.
      dispatcher.executorService.run { shutdown(); awaitTermination(20, SECONDS) }
    }
    s.shutdown()
  }.got

  /**
   * Hands a built response straight to onResponse with no network; a null b leaves it without a
   * body.
   */
  fun respond(c: Int, b: String?, ct: String = "text/plain") = L().also {
    val q = Request.Builder().url("http://localhost/").build()
    val r = Response.Builder().request(q).protocol(Protocol.HTTP_1_1).code(c).message("m").header("Content-Type", ct)
    if (b != null) r.body(b.toResponseBody())
    PH(it, 19).onResponse(OkHttpClient().newCall(q), r.build())
  }.got

  fun call(t: MethodType, d: Deadline? = null) = bb.ClientCall().apply {
    method = bb.ClientCall.Descriptor().apply { type = t }
    callExecutor = now
    context = Any()
    callOptions = bb.ClientCall.Options().apply { deadline = d }
    // This remote_addr reappears in the deadline message checked in cancelAfterDeadline.
    stream = bb.ClientCall.Stream { it.appendParam("host:1", "remote_addr") }
  }

  @Test fun streamEvents() {
    // Payloads after data: and result: arrive, each with a newline added; the event: ping line
    // yields nothing.
    eq(l("{\"a\":1}\n", "{\"b\":2}\n"), http(MockResponse().setBody("data: {\"a\":1}\n\nevent: ping\nresult: {\"b\":2}\n")))
    eq(l(l("Response body is null", E.INTERNAL, null)), respond(200, null))
    // The first complete event still arrives as "1\n"; the cut second one does not, and an error
    // with a ProtocolException follows.
    val cut = MockResponse().setBody("data: 1\n\ndata: 2345678").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
    eq(l("1\n", l("unexpected end of stream", E.INTERNAL, ProtocolException::class.java)), http(cut))
  }

  @Test fun errorStatus() {
    // The JSON error map becomes the details, and its toString the message.
    eq(l(l("{message=boom}", E.INTERNAL, hashMapOf("message" to "boom"))), http(MockResponse().setResponseCode(500).setBody("{\"error\":{\"message\":\"boom\"}}")))
    // The trailing newline of the quoted body is dropped.
    eq(l(l("URL not found. Raw response: <html>nope</html>", E.NOT_FOUND, null)), respond(404, "<html>nope</html>\n", "text/html; charset=utf-8"))
    eq(l(l("Value oops of type java.lang.String cannot be converted to JSONObject Unexpected Response:\noops ", E.INTERNAL, org.json.JSONException::class.java)), respond(500, "oops"))
  }

  @Test fun transportFailure() {
    // Headers delayed 3 seconds outlast the 1-second read timeout.
    eq(l(l("DEADLINE_EXCEEDED", E.DEADLINE_EXCEEDED, SocketTimeoutException::class.java)), http(MockResponse().setHeadersDelay(3, SECONDS)))
    // Only the message and code are compared here.
    eq(l("INTERNAL", E.INTERNAL), (http(null)[0] as List<*>).take(2))
  }

  @Test fun headersAndInsight() {
    val b = HeaderListBuilder().apply { namesAndValues += listOf("Content-Type", "text/plain", "X-Id", "7") }
    // "Late" leaves an odd count; like "B" below, an unpaired last name is not printed.
    val h = PH(b)
    b.namesAndValues += "Late"
    val odd = PH(HeaderListBuilder().apply { namesAndValues += listOf("A", "1", "B") })
    val ins = PH(4).apply { appendParam(42, "port"); appendParam(null, "host") }
    eq(l("Content-Type: text/plain\nX-Id: 7\n", "A: 1\n", "[port=42, host=null]"), l(h, odd, ins).map { it.toString() })
  }

  @Test fun relayToListener() {
    val m = CallMetadata()
    val p = androidx.lifecycle.PluginCallHandler(null, 0)
    // Bidirectional streaming relays headers, messages and readiness; unary and server streaming
    // drop onReady.
    eq(l(m, p, "ready"), L().also { MH(call(BIDI_STREAMING), it).run { headersRead(m); messagesAvailable(p); onReady() } }.got)
    for (t in listOf(UNARY, SERVER_STREAMING)) eq(l(), L().also { MH(call(t), it).onReady() }.got)
  }

  @Test fun cancelAfterDeadline() {
    val ls = L()
    val tr = CallMetadata()
    val cs = RpcStatus(CANCELLED, null)
    // A deadline 1 ns in the past turns this CANCELLED close into DEADLINE_EXCEEDED with fresh
    // trailers.
    MH(call(UNARY, Deadline(System.nanoTime() - 1)), ls).closed(cs, null, tr)
    val (s, t) = ls.got.single() as List<*>
    s as RpcStatus
    eq(l(DEADLINE_EXCEEDED, "ClientCall was cancelled at or after deadline. [remote_addr=host:1]", true), l(s.code, s.description, t is CallMetadata && t !== tr))
    // These pass unchanged: a status other than CANCELLED, CANCELLED without a deadline, and
    // CANCELLED with a deadline about 100 seconds (99999999999 ns) ahead.
    for ((x, d) in listOf(RpcStatus(UNAVAILABLE, "x") to Deadline(0), cs to null, cs to Deadline(System.nanoTime() + 99999999999)))
      eq(l(l(x, tr)), L().also { MH(call(UNARY, d), it).closed(x, null, tr) }.got)
  }

  @Test fun optionalMethods() {
    val z = java.lang.Boolean.TYPE
    val s = String::class.java
    val ts = TestSocket::class.java
    val g = "getUseClientMode"
    val ae = AssertionError::class.java
    fun m(r: Class<*>?, n: String, vararg p: Class<*>) = MH(r, n, p, 8)
    // getUseClientMode resolves to SSLSocket's declaration; setHostname, declared only by
    // TestSocket, and a null class give null.
    eq(l(SSLSocket::class.java.getMethod(g), null, null, null),
      l(m(z, g).findMethodReturning(ts), m(s, g).findMethodReturning(ts), MH.findAccessibleMethod(ts, "setHostname", arrayOf(s)), MH.findAccessibleMethod(null, g, null)))
    val sock = TestSocket()
    m(null, "setUseClientMode", z).invokeQuietly(sock, true)
    m(null, "setHostname", s).invokeQuietly(sock, "h")
    // true shows that setUseClientMode ran and that the reflective setHostname, which would clear
    // the flag, did not reach TestSocket.
    eq(true, MH(8, z, g).invokeOrThrow(sock))
    val ne = m(null, "getNeedClientAuth")
    val ise = IllegalStateException::class.java
    // Unchecked exceptions from the target come out unwrapped.
    thr(ise) { ne.invokeQuietly(sock) }
    thr(ise) { ne.invokeUnchecked(sock) }
    val hs = MH(8, null, "startHandshake")
    thr(java.lang.reflect.InvocationTargetException::class.java) { hs.invokeOrThrow(sock) }
    // The other two invokers wrap the checked IOException in an AssertionError.
    for (e in l(thr(ae) { hs.invokeQuietly(sock) }, thr(ae) { hs.invokeUnchecked(sock) })) eq(l("Unexpected exception", true), l((e as Error).message, e.cause is IOException))
    // A missing method gives an AssertionError naming it and the object.
    eq("Method getAlpnSelectedProtocol not supported for object $sock", thr(ae) { MH(8, null, "getAlpnSelectedProtocol").invokeOrThrow(sock) }.message)
  }

  @Test fun storageUrl() {
    val v0 = b8.StorageUrls.PROD_BASE_URI.toString()
    val b = "$v0/b/bkt"
    fun url(s: String, emu: i8.StorageEmulator? = null) = MH(Uri.parse("gs://bkt$s"), emu).let { l(it.first.toString(), it.second.toString()) }
    eq(l(v0, "$b/o/img%2Fcat.png"), url("/img/cat.png"))
    eq("http://localhost:9199/v0/b/bkt/o/img%2Fcat.png", url("/img/cat.png", i8.StorageEmulator("localhost", 9199))[1])
    // The path is encoded as one segment, so "/a b/c.png" becomes "a%20b%2Fc.png"; "" and "/" give
    // the bucket URL.
    eq(l("$b/o/a%20b%2Fc.png", b, b), listOf("/a b/c.png", "/", "").map { url(it)[1] })
  }

  @Test fun contextBuilder() {
    val b = e4.TransportContext.builder()
    val none = b.build2()
    b.setBackendName("cct")
    val m = "Missing required properties:"
    // build2 returns null and logs the missing names: first backendName and priority, then
    // priority only.
    eq(l(null, null, "$m backendName priority", "$m priority"), l(none, b.build2()) + said)
    b.third = b4.EventPriority.DEFAULT
    // Once third holds a priority the build succeeds, with extras still null.
    eq(l("cct", null, b4.EventPriority.DEFAULT), b.build2().let { l(it.backendName, it.extras, it.priority) })
    eq("Null backendName", npe { e4.TransportContext.builder().setBackendName(null) })
  }

  @Test fun logEvent() {
    val store = l4.EventStore()
    val sched = j4.EventScheduler(now, store)
    val k = k4.WorkInitializerProvider(Cache(7))
    // The runtime is expected to reuse sched and k's initializer and to add an uploader.
    val rt = MH(FixedProvider(sched), h.UploaderProvider(), k, 22).get() as e4.TransportRuntime
    assertTrue(rt.scheduler === sched && rt.uploader is b7.EventUploader && rt.uptimeClock.kind === 20 && rt.initializer === k.initializer)
    val enc = b4.PayloadEncoding("proto")
    fun log(n: String?) = MH(e4.TransportContext(n, byteArrayOf(7), b4.EventPriority.HIGHEST), enc, null, rt).logEvent(b4.ClientEvent(y7.ClientEventPayload(byteArrayOf(8, 1))))
    log("cct")
    // The null name throws before anything is stored, so store keeps only the "cct" event.
    eq("Null backendName", npe { log(null) })
    val (ctx, ev) = store.events.single()
    ctx as e4.TransportContext
    ev as e4.TransportEvent
    // Name and extras survive, but the expected priority is DEFAULT, not the HIGHEST passed in.
    eq(l("cct", 7.toByte(), b4.EventPriority.DEFAULT), l(ctx.backendName, ctx.extras.single(), ctx.priority))
    eq(l("FCM_CLIENT_EVENT_LOGGING", null, mapOf<Any, Any>(), SystemClock.elapsedRealtime(), enc, true), l(ev.transportName, ev.code, ev.autoMetadata, ev.uptimeMillis, ev.payload.encoding, ev.eventMillis > 1e12))
    // The payload bytes 8, 1 follow a leading 10 and their length 2.
    assertArrayEquals(byteArrayOf(10, 2, 8, 1), ev.payload.bytes)
  }

  @Test fun workScheduler() {
    val store = l4.EventStore()
    // The test expects app, store, kind 0 and a SchedulerConfig in the built scheduler.
    val w = MH(kb.InstanceProvider { app }, kb.InstanceProvider { store }, jb.ClockSettings(2), 7).get() as k4.WorkScheduler
    eq(l(app, store, 0, true), l(w.a, w.b, w.kind, w.c is k4.SchedulerConfig))
  }

  @Test fun pickBalancer() {
    val pf = "pick_first"
    val reg = LoadBalancerRegistry(mapOf(pf to LoadBalancerRegistry.Provider { "lb:$it" }))
    val hp = bb.LoadBalancerHelper()
    val lb = bb.LoadBalancerFactory(reg, pf)
    val c = Cache(lb, hp)
    // The second field holds the provider's result for the helper, "lb:" plus its toString.
    eq(l(6, lb, hp, reg.getProvider(pf), "lb:$hp"), l(c.kind, c.fourth, c.first, c.third, c.second))
    npe { Cache(bb.LoadBalancerFactory(reg, "grpclb"), hp) }
    // An unknown policy throws and logs one message naming it.
    assertTrue(said.single().startsWith("Could not find policy 'grpclb'. "))
  }

  @Test fun shutdownAndCounters() {
    val seen = ArrayList<RpcStatus>()
    val c = Cache(bb.ManagedChannel { seen += it })
    val s1 = RpcStatus(UNAVAILABLE, "1")
    c.onShutdown(s1)
    c.onShutdown(RpcStatus(UNAVAILABLE, "2"))
    // c2's non-empty second set stops its shutdown from reaching the channel, though third records
    // s1; seen holds only c's first status.
    val c2 = Cache(bb.ManagedChannel { seen += it }).apply { (second as HashSet<Any>).add(1); onShutdown(s1) }
    eq(l(s1, s1, s1), l(c.third, c2.third) + seen)
    val t = Cache(7)
    val n = l(t.second, t.third, t.fourth)
    // Three distinct counters, each printing 0.
    eq(l(bb.TimeProvider.SYSTEM, 3, l("0")), l(t.first, n.toSet().size, n.map { it.toString() }.distinct()))
  }

  @Test fun permissions() {
    val tg = "FirebaseMessaging"
    val ns = "android.permission.ACCESS_NETWORK_STATE"
    val sh = shadowOf(app)
    sh.grantPermissions("android.permission.WAKE_LOCK")
    // Makes DEBUG loggable for the tag, so the missing-permission message is written.
    ShadowLog.setLoggable(tg, Log.DEBUG)
    val c = Cache(0)
    eq(l(true, false, true, false), l(c.hasWakeLockPermission(app), c.hasAccessNetworkStatePermission(app), c.second, c.third))
    assertTrue(ShadowLog.getLogsForTag(tg).any { it.type == Log.DEBUG && it.msg.startsWith("Missing Permission: $ns") })
    sh.grantPermissions(ns)
    // This stays false even after the grant: the first answer holds.
    assertFalse(c.hasAccessNetworkStatePermission(app))
    // The no-argument overload throws.
    thr(UnsupportedOperationException::class.java) { c.hasWakeLockPermission() }
  }
}
