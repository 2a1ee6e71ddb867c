/*
 * Exercises the sign-in plumbing, the auth backend calls and the key and parameter builders
 * through PluginHandler, SqliteRemoteDocumentCache and AuthApiClient. Each test checks their
 * results, the callback outcomes they queue and the messages they log. Callback results land in
 * the blocking queue got, so asynchronous backend replies are awaited with timed polls, while
 * replies delivered synchronously are read with a plain poll. Builder failures show up in two
 * ways. Hard failures are turned into "Type: message" strings by thrown. Soft failures return null
 * and log to the ErrorReporter logger, whose messages collect in reported in call order.
 */
package parts

import android.os.Binder
import android.os.Parcel
import app.messaging.*
import authresult.TokenResult
import authstate.AuthHolder
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.tasks.*
import java.util.concurrent.*
import java.util.logging.*
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import remote.cache.SqliteRemoteDocumentCache
import signin.*
import signinoptions.SignInRequest

@RunWith(RobolectricTestRunner::class)
class AuthCryptoTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Holds every Status or BackendResponse passed to cb, in arrival order. Without a timeout,
     * poll returns null at once when the queue is empty instead of blocking.
     */
    private val got = LinkedBlockingQueue<Any>()
    private val cb = object : AuthCallback {
        override fun onFailure(status: Status) { got.put(status) }
        override fun onSuccess(response: BackendResponse) { got.put(response) }
    }
    private val reported = ArrayList<String>()
    /**
     * Each test instance attaches its own handler, so reported holds the ErrorReporter messages
     * logged during the current test, in order, and the builder tests compare whole lists against
     * it.
     */
    private val logger = Logger.getLogger("ErrorReporter").apply {
        addHandler(object : Handler() {
            override fun publish(r: LogRecord) { reported.add(r.message) }
            override fun flush() {}
            override fun close() {}
        })
    }
    private fun builder() = SqliteRemoteDocumentCache(7, false)
    private fun store() = SignInStore.getInstance(ctx)
    /**
     * Returns null when f completes; otherwise it joins the exception's simple class name and its
     * message with ": ", so one string checks both type and text. Only Exception subclasses are
     * caught.
     */
    private fun thrown(f: () -> Unit): String? =
        try { f(); null } catch (e: Exception) { e.javaClass.simpleName + ": " + e.message }

    @Test fun signInRequest() {
        val seen = ArrayList<Any?>()
        var fail = false
        // Stands in for the remote sign-in service. It checks the interface token, then records
        // the transaction code followed by the strong binder, the int and the string read from the
        // parcel, in that order.
        val rec = object : Binder() {
            override fun onTransact(code: Int, d: Parcel, reply: Parcel?, flags: Int): Boolean {
                d.enforceInterface("signin.ISignInService")
                seen.addAll(listOf(code, d.readStrongBinder(), d.readInt(), d.readString()))
                // Setting fail makes the reply carry a SecurityException, which reaches the caller
                // of accept as a thrown exception.
                if (fail) reply!!.writeException(SecurityException("no")) else reply!!.writeNoException()
                return true
            }
        }
        val tcs = TaskCompletionSource<Any?>()
        val go = { PluginHandler(SignInApi(), SignInRequest("web-1")).accept(SignInClient(SignInServiceProxy(rec)), tcs) }
        go()
        // The binder sent over the transaction wraps the same TaskCompletionSource that was passed
        // to accept, so the service side can complete the caller's task.
        assertSame(tcs, (seen[1] as ResultBinder).source)
        // With the binder removed, what remains is code 1, int 1 and the client id from
        // SignInRequest, in parcel order.
        assertEquals(listOf(1, 1, "web-1"), seen - seen[1])
        fail = true
        assertEquals("SecurityException: no", thrown(go))
    }

    @Test fun storeOptions() {
        // A valid JSON options string and an unparsable one both leave the handler with kind 0 and
        // the shared store as delegate, so bad stored options do not stop construction.
        for (opts in listOf("""{"scopes":["email"]}""", "not-json")) {
            store().prefs.edit().putString("defaultGoogleSignInAccount", "acct-1")
                .putString("googleSignInOptions:acct-1", opts).commit()
            val h = PluginHandler(ctx)
            assertEquals(0, h.kind)
            assertSame(store(), h.delegate)
        }
    }

    @Test fun oneSharedHandler() {
        // Clearing the static field first makes fromContext create the instance. Later calls
        // return that same cached object.
        PluginHandler.storageInstance = null
        val h = PluginHandler.fromContext(ctx)
        assertSame(h, PluginHandler.fromContext(ctx))
        assertSame(h, PluginHandler.storageInstance)
        assertEquals(0, h.kind)
        assertSame(store(), h.delegate)
    }

    @Test fun clearPrefs() {
        store().prefs.edit().putString("a", "b").commit()
        PluginHandler(ctx).clearPrefs()
        assertTrue(store().prefs.all.isEmpty())
        // clearPrefs removes every key and returns with the store's lock released.
        assertFalse(store().lock.isLocked)
    }

    @Test fun customToken() {
        val app = l6.FirebaseApp("app-1")
        // then turns a completed TokenResult into a task whose result pairs the app for "app-1"
        // with the token string. For "" and for null it throws instead of returning a task.
        fun run(t: String?) = PluginHandler(AuthHolder("app-1"), 21)
            .then(TaskCompletionSource<Any?>().apply { setResult(TokenResult(t)) }.task)
        assertEquals(app to "tok-123", (run("tok-123") as Task<*>).result)
        for (t in listOf("", null)) assertEquals("IllegalArgumentException: Given String is empty or null", thrown { run(t) })
    }

    @Test fun followUp() {
        val c = AuthApiClient(null)
        val app = l6.FirebaseApp("app-1")
        // A successful lookup triggers one follow-up request carrying the app, the new id token
        // and the custom token. That request is sent with the same callback.
        SqliteRemoteDocumentCache(c, app, "custom-1", cb).onSuccess(IdTokenResponse("id-1"))
        assertEquals(listOf(TokenFollowUpRequest(app, "id-1", "custom-1") to cb), c.sent)
    }

    @Test fun withdrawMfa() {
        val server = MockWebServer()
        // Replies are served in order: first a success body, then a 400 with an error message. A
        // third call made after shutdown covers a connection failure.
        server.enqueue(MockResponse().setBody("""{"idToken":"id-2","refreshToken":"r-2"}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":{"message":"INVALID_ID_TOKEN"}}"""))
        val client = AuthApiClient(BackendClient(Endpoint(server.url("/v2").toString(), FixedProvider(null)), "KEY"))
        SqliteRemoteDocumentCache(client, "enr-1", "ten-1", cb).onSuccess(IdTokenResponse("id-1"))
        val req = server.takeRequest()
        assertEquals("POST /v2/accounts/mfaEnrollment:withdraw?key=KEY", "${req.method} ${req.path}")
        // The body carries the id token from the incoming response plus the enrollment and tenant
        // ids given to the constructor, in that field order. The API key travels as a query
        // parameter.
        assertEquals("""{"idToken":"id-1","mfaEnrollmentId":"enr-1","tenantId":"ten-1"}""", req.body.readUtf8())
        assertEquals("id-2", (got.poll(5, TimeUnit.SECONDS) as WithdrawMfaResponse).idToken)
        SqliteRemoteDocumentCache(client, "enr-1", "ten-1", cb).onSuccess(IdTokenResponse("id-1"))
        // The backend error message is mapped to the same Status that statusFromMessage builds for
        // that message.
        assertEquals(d5.Util.statusFromMessage("INVALID_ID_TOKEN"), got.poll(5, TimeUnit.SECONDS))
        val port = server.port
        server.shutdown()
        SqliteRemoteDocumentCache(client, "enr-1", "ten-1", cb).onSuccess(IdTokenResponse("id-1"))
        val down = got.poll(10, TimeUnit.SECONDS) as Status
        // With nothing listening, the failure Status message mentions connect and ends with the
        // old port, for example ":54321" if the server had used port 54321.
        assertTrue(down.statusMessage, down.statusMessage!!.contains("connect") && down.statusMessage!!.endsWith(":$port"))
    }

    @Test fun failedLookup() {
        // onFailure keeps the text after "USER_NOT_FOUND : ", so the status message is "no user".
        // Both constructor forms report synchronously, which is why untimed polls find both
        // results, and the two Status values compare equal.
        SqliteRemoteDocumentCache(AuthApiClient(null), l6.FirebaseApp("app-1"), "t", cb).onFailure("USER_NOT_FOUND : no user")
        SqliteRemoteDocumentCache(AuthApiClient(null), "e", "t", cb).onFailure("USER_NOT_FOUND : no user")
        val s = got.poll() as Status
        assertEquals("no user" to s, s.statusMessage to got.poll())
    }

    @Test fun registrations() {
        val id = ImmutableBytes(byteArrayOf(1))
        val p = KeyParser(id)
        val r = SqliteRemoteDocumentCache(16)
        r.registerKeyParser(p)
        // Registering the identical parser twice is accepted and leaves one entry. Only a
        // non-equal object under an existing index fails, as checked below.
        r.registerKeyParser(p)
        assertEquals(mapOf(ParserIndex(KeySerialization::class.java, id) to p), r.second)
        val s = KeySerializer(AesCtrHmacAeadKey::class.java)
        r.registerKeySerializer(s)
        assertSame(s, (r.first as Map<*, *>)[SerializerIndex(AesCtrHmacAeadKey::class.java, KeySerialization::class.java)])
        r.registerParametersSerializer(ParametersSerializer(AesIvTagParameters::class.java))
        assertEquals(setOf(SerializerIndex(AesIvTagParameters::class.java, MethodCall::class.java)), (r.third as Map<*, *>).keys)
        val pp = ParametersParser(id)
        r.registerParametersParser(pp)
        assertEquals(mapOf(ParserIndex(MethodCall::class.java, id) to pp), r.fourth)
        val m = "GeneralSecurityException: Attempt to register non-equal %s for already existing object of type: "
        // The object identifier is printed in hex, so the single byte 1 appears as "01".
        assertEquals(m.format("parser") + "KeySerialization, object identifier: 01", thrown { r.registerKeyParser(KeyParser(id)) })
        assertEquals(m.format("serializer") + "AesCtrHmacAeadKey with serialization type: KeySerialization", thrown { r.registerKeySerializer(KeySerializer(AesCtrHmacAeadKey::class.java)) })
        val a = hashMapOf(SerializerIndex(AesCtrHmacAeadKey::class.java, KeySerialization::class.java) to s)
        val e = mapOf<Any, Any>()
        // The registry built from map a starts with its entry, but later registrations go into a
        // separate map: f grows to two serializers while a keeps one. Re-registering s itself adds
        // nothing.
        val f = SqliteRemoteDocumentCache(SerializationRegistry(a, e, e, e))
        assertEquals(a, f.first)
        f.registerKeySerializer(s)
        f.registerKeySerializer(KeySerializer(AesIvTagParameters::class.java))
        assertEquals(2, (f.first as Map<*, *>).size)
        assertEquals(1, a.size)
    }

    @Test fun aesParameters() {
        val v = SqliteRemoteDocumentCache(13, false)
        v.setKeySizeBytes(32); v.setIvSizeBytes(16); v.setDefaultTagSize(); v.fourth = OutputPrefixVariant.TINK
        assertEquals(AesIvTagParameters(32, 16, 16, OutputPrefixVariant.TINK), v.buildIvTagParameters())
        v.setDefaultIvSize()
        assertEquals(AesIvTagParameters(32, 12, 16, OutputPrefixVariant.TINK), v.buildIvTagParameters())
        // Size checks run in the setters, so a bad key or IV size throws at once rather than at
        // build time.
        assertTrue(thrown { v.setKeySizeBytes(20) }!!.startsWith("InvalidAlgorithmParameterException: Invalid key size 20;"))
        assertTrue(thrown { v.setIvSizeBytes(8) }!!.startsWith("GeneralSecurityException: Invalid IV size in bytes 8;"))
        val z = builder()
        z.setKeySizeBytes(16); z.setDefaultIvSize(); z.setDefaultTagSize(); z.fourth = OutputPrefixVariant.NO_PREFIX
        assertEquals(AesVariantIvTagParameters(16, 12, 16, OutputPrefixVariant.NO_PREFIX), z.buildVariantIvTagParameters())
        val u = builder().apply { setKeySizeBytes(16) }
        // Missing fields make both builders return null instead of throwing. Each null comes with
        // one logged message, so the elvis chain puts both entries in reported.
        assertNull(u.buildIvTagParameters() ?: u.buildVariantIvTagParameters())
        assertEquals(listOf("IV size is not set", "Variant is not set"), reported)
    }

    @Test fun hpkeParameters() {
        val x = builder()
        val n = { assertNull(x.buildHpkeParameters()) }
        // Fields are supplied one at a time in KEM, KDF, AEAD, variant order. Every build before
        // the last returns null and logs the first missing field, producing the KEM, KDF and AEAD
        // messages and then the variant one.
        n(); x.first = HpkeKem(32); n(); x.second = HpkeKdf(1); n(); x.third = HpkeAead(2); n(); x.fourth = HpkeVariant("NO_PREFIX")
        assertEquals(HpkeParameters(HpkeKem(32), HpkeKdf(1), HpkeAead(2), HpkeVariant("NO_PREFIX")), x.buildHpkeParameters())
        assertEquals(listOf("KEM", "KDF", "AEAD").map { "HPKE $it parameter is not set" } + "HPKE variant is not set", reported)
    }

    @Test fun hmacParameters() {
        val v = HmacVariant("TINK")
        fun h(k: Int, t: Int, m: HmacVariant?, n: HmacHashType = HmacHashType.SHA256) = builder().apply { first = k; second = t; third = n; fourth = m }
        assertEquals(HmacParameters(32, 16, v, HmacHashType.SHA256), h(32, 16, v).buildHmacParameters())
        val g = "GeneralSecurityException: Invalid tag size in bytes "
        // Tag limits depend on the hash: at most 32 bytes for SHA256 and 20 for SHA1, while 64
        // passes for SHA512. Tags below 10 bytes and keys below 16 bytes fail.
        assertEquals(listOf(g + "33; can be at most 32 bytes for SHA256",
            "InvalidAlgorithmParameterException: Invalid key size in bytes 15; must be at least 16 bytes",
            g + "9; must be at least 10 bytes", g + "21; can be at most 20 bytes for SHA1", null),
            listOf(h(32, 33, v), h(15, 16, v), h(32, 9, v), h(32, 21, v, HmacHashType.SHA1), h(32, 64, v, HmacHashType.SHA512)).map { thrown { it.buildHmacParameters() } })
        // A missing variant is a soft failure: the build returns null and logs "variant is not
        // set" instead of throwing.
        assertNull(h(32, 16, null).buildHmacParameters())
        assertEquals(listOf("variant is not set"), reported)
    }

    @Test fun aesCtrHmacAeadKey() {
        fun k(size: Int, e: OutputPrefixVariant, id: Int?) = builder().apply {
            // The AES key length varies with size while the HMAC key stays 32 bytes, so only the
            // AES length can disagree with parameters that declare 16.
            first = AesCtrHmacAeadParameters(16, 32, e); second = AuthApiClient(ImmutableBytes(ByteArray(size))); third = AuthApiClient(ImmutableBytes(ByteArray(32))); fourth = id
        }.buildAesCtrHmacAeadKey()
        val key = k(16, OutputPrefixVariant.TINK, 0x01020304)!!
        // The id 0x01020304 is 16909060. TINK writes a 1 byte followed by the id's four big-endian
        // bytes, giving 01 01 02 03 04; CRUNCHY below uses a leading 0 instead.
        assertEquals(ImmutableBytes(byteArrayOf(1, 1, 2, 3, 4)) to 16909060, key.outputPrefix to key.idRequirement)
        assertEquals(ImmutableBytes(byteArrayOf(0, 1, 2, 3, 4)), k(16, OutputPrefixVariant.CRUNCHY, 0x01020304)!!.outputPrefix)
        assertEquals(OutputPrefixes.EMPTY_PREFIX to null, k(16, OutputPrefixVariant.NO_PREFIX, null)!!.let { it.outputPrefix to it.idRequirement })
        // Each of these four builds fails softly: a 24-byte AES key against 16, TINK without an
        // id, NO_PREFIX with an id, and no parameters at all. Because each returns null, the elvis
        // chain reaches every one and logs the four messages in order.
        assertNull(k(24, OutputPrefixVariant.TINK, 1) ?: k(16, OutputPrefixVariant.TINK, null) ?: k(16, OutputPrefixVariant.NO_PREFIX, 5) ?: builder().buildAesCtrHmacAeadKey())
        assertEquals(listOf("AES key size mismatch", "Cannot create key without ID requirement with parameters with ID requirement",
            "Cannot create key with ID requirement with parameters without ID requirement", "Cannot build without parameters"), reported)
    }
}
