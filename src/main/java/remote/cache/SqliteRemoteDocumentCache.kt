package remote.cache

import app.core.z0_2

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.Pair

import b7.g0_2
import b7.i0_2
import b7.o0_2
import b7.t0_2
import b7.w0_2

import bb.g5_2
import bb.i2_2
import bb.i5_2
import bb.q2_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.a5_2
import com.google.android.gms.internal.firebase_auth_api.b1_2
import com.google.android.gms.internal.firebase_auth_api.bb_2
import com.google.android.gms.internal.firebase_auth_api.c1_2
import com.google.android.gms.internal.firebase_auth_api.db_2
import com.google.android.gms.internal.firebase_auth_api.eb_2
import com.google.android.gms.internal.firebase_auth_api.ii
import com.google.android.gms.internal.firebase_auth_api.m0_2
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.firebase_auth_api.n2_2
import com.google.android.gms.internal.firebase_auth_api.n8_2
import com.google.android.gms.internal.firebase_auth_api.na
import com.google.android.gms.internal.firebase_auth_api.nb_2
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.gms.internal.firebase_auth_api.o3_2
import com.google.android.gms.internal.firebase_auth_api.o5_2
import com.google.android.gms.internal.firebase_auth_api.o8_2
import com.google.android.gms.internal.firebase_auth_api.ob_2
import com.google.android.gms.internal.firebase_auth_api.p8_2
import com.google.android.gms.internal.firebase_auth_api.pa_2
import com.google.android.gms.internal.firebase_auth_api.q8_2
import com.google.android.gms.internal.firebase_auth_api.r8_2
import com.google.android.gms.internal.firebase_auth_api.ra_2
import com.google.android.gms.internal.firebase_auth_api.s5_2
import com.google.android.gms.internal.firebase_auth_api.v5_2
import com.google.android.gms.internal.firebase_auth_api.w9_2
import com.google.android.gms.internal.firebase_auth_api.y4_2
import com.google.android.gms.internal.firebase_auth_api.y9_2
import com.google.android.gms.internal.firebase_auth_api.ya_2
import com.google.android.gms.internal.firebase_auth_api.z5_2
import com.google.android.gms.internal.firebase_auth_api.za_2
import com.google.protobuf.a2_2

import d7.q0_2
import d7.r0_2
import d7.s0_2

import e0.a1_2

import io.flutter.embedding.engine.FlutterJNI

import java.io.File
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater

import l6.k0_2

import u0.h0_2

import z5.y0_2

import za.e1_2

/**
 * Each constructor sets kind and gives first to fourth their own meaning. Methods cast those
 * fields to the types their constructor stored, so a method called on an instance from an
 * unrelated constructor fails at a cast.
 */
class SqliteRemoteDocumentCache : t2.l_2, m0_2, d7.c0_2 {
    // Selects which of the behaviours below this instance carries out.
    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    companion object {
        @JvmField
        var instance: SqliteRemoteDocumentCache? = null

        /** Drops every entry whose expiry time is at or before [nowMs]. */
        @JvmStatic
        fun removeExpired(nowMs: Long, exclusions: HashMap<Any?, Any?>) {
            // Keys are collected first and removed afterwards, since removing from a HashMap while
            // iterating its entries throws ConcurrentModificationException. Every value must be a
            // Long.
            val expired = ArrayList<Any?>()
            for ((key, value) in exclusions) {
                if ((value as Long) <= nowMs) {
                    expired.add(key)
                }
            }
            for (i in 0 until expired.size) {
                exclusions.remove(expired[i])
            }
        }

        /**
         * Adds missing documents for all overlays, applies the overlays and keeps the documents
         * accepted by [filter].
         */
        @JvmStatic
        fun mergeMatching(overlays: Map<*, *>, documents: MutableMap<Any?, Any?>, filter: k7.r_2): p6.c {
            // Adding a starting document from e7.l_2.h means an overlay is still applied and
            // filtered when nothing was read for its key. The caller's documents map is changed in
            // place.
            for ((key, _) in overlays) {
                if (!documents.containsKey(key)) {
                    documents[key as e7.h_2] = e7.l_2.h(key)
                }
            }
            var results: p6.c = e7.g_2.a
            for ((key, value) in documents) {
                val overlay = overlays[key] as f7.d_2?
                if (overlay != null) {
                    overlay.b.a(value as e7.l_2, f7.f_2.b, e6.p_2(Date()))
                }
                // filter sees each document after its overlay is applied. Documents it rejects are
                // left out of results but stay in documents.
                if (filter.apply(value as e7.l_2) as Boolean) {
                    results = results.p(key as e7.h_2, value)
                }
            }
            return results
        }

        @JvmStatic
        fun getInstance(): SqliteRemoteDocumentCache {
            // The check and the creation both happen under the class lock, so concurrent callers
            // share one instance, built with kind 0.
            synchronized(SqliteRemoteDocumentCache::class.java) {
                if (instance == null) {
                    instance = SqliteRemoteDocumentCache(0)
                }
                return instance!!
            }
        }
    }

    constructor(initializationData: List<*>) {
        kind = 5
        first = u0.s_2()
        second = u0.s_2()
        val cueBuilder = b3.a_2()
        third = cueBuilder
        // Lines are split on \n or \r\n after trimming. For example, "size: 720x576" sets e = 720,
        // f = 576 and b = true, and "palette: ff0000, 00ff00" gives a two-entry palette.
        val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        for (line in idx.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                // 9 and 6 skip the "palette: " and "size: " prefixes.
                val values = line.substring(9).split(",")
                cueBuilder.d = IntArray(values.size)
                for (i in values.indices) {
                    val palette = cueBuilder.d
                    val value = values[i].trim { it <= ' ' }
                    // An entry that fails to parse as hex becomes 0, so the palette keeps one
                    // entry per listed value.
                    val color: Int = try {
                        Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        u0.a_2.t("VobsubParser", "Parsing color failed", e)
                        0
                    }
                    palette[i] = color
                }
            } else if (line.startsWith("size: ")) {
                val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                // A size line without exactly one x is ignored and leaves b false. Every packet is
                // then skipped with "no plane".
                if (dimensions.size != 2) {
                    u0.a_2.s("VobsubParser", "Ignoring malformed IDX size line: '" + line + "'")
                } else {
                    try {
                        // b is set only after both dimensions parse. On failure, e may already
                        // hold the width while b stays false.
                        cueBuilder.e = Integer.parseInt(dimensions[0])
                        cueBuilder.f = Integer.parseInt(dimensions[1])
                        cueBuilder.b = true
                    } catch (e: RuntimeException) {
                        u0.a_2.t("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    constructor(messenger: ea.f_2, name: String, codec: Any?, taskQueue: u9.l_2?, kindValue: Int) {
        kind = kindValue
        second = messenger
        first = name
        third = codec
        fourth = taskQueue
    }

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, kindValue: Int) {
        kind = kindValue
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }

    constructor(
        client: o3_2,
        firstValue: String,
        secondValue: String,
        callback: com.google.android.gms.internal.firebase_auth_api.x_2
    ) {
        kind = 11
        first = firstValue
        second = secondValue
        third = callback
        fourth = client
    }

    constructor(
        client: o3_2,
        app: l6.f_2,
        token: String,
        callback: com.google.android.gms.internal.firebase_auth_api.x_2
    ) {
        kind = 10
        second = app
        first = token
        third = callback
        fourth = client
    }

    constructor(status: Status, data: k0_2, message: String?, detail: String?) {
        kind = 9
        second = status
        third = data
        first = message
        fourth = detail
    }

    constructor(scope: hc.b0_2, onCompletion: d9.h_2, block: e0.f_2) {
        kind = 22
        first = scope
        second = block
        third = jc.j_2.a(Int.MAX_VALUE, null, 6)
        fourth = a1.a1_2(13)
        val job = scope.a().get(hc.a0_2.b) as hc.e1_2?
        if (job != null) {
            job.invokeOnCompletion(e0.w0_2(onCompletion, this))
        }
    }

    /**
     * Each registry map is copied, so registrations here do not change registry, and later changes
     * to registry are not seen.
     */
    constructor(registry: bb_2) {
        kind = 16
        first = HashMap(registry.a)
        second = HashMap(registry.b)
        third = HashMap(registry.c)
        fourth = HashMap(registry.d)
    }

    constructor(messenger: ea.f_2, name: String) : this(messenger, name, ea.v_2.b, null, 24)

    constructor(owner: a1.o0_2) {
        kind = 25
        first = owner
        second = g3.e_2()
        LinkedHashSet<Any?>()
        third = LinkedHashSet<Any?>()
        fourth = LinkedHashSet<Any?>()
    }

    /**
     * Only kind is set; all four fields stay null.
     */
    constructor(kindValue: Int, flag: Boolean) {
        kind = kindValue
    }

    /**
     * third stays null until g supplies the index manager; b, d and h cast it.
     */
    constructor(persistence: q0_2, serializer: u9.i_2) {
        kind = 19
        fourth = u9.i_2(8)
        first = persistence
        second = serializer
    }

    /**
     * If registry has no provider for policyName, construction ends with NullPointerException and
     * second is never set.
     */
    constructor(helper: i5_2, subchannelHelper: i2_2) {
        kind = 6
        fourth = helper
        first = subchannelHelper
        val registry = helper.b as za.l0_2
        val policyName = helper.c_2 as String
        val provider = registry.b(policyName)
        third = provider
        if (provider == null) {
            okhttp3.a_2.o(
                e7.j_2.o(
                    "Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
                )
            )
            throw NullPointerException()
        }
        second = provider.b(subchannelHelper)
    }

    constructor(context: Context?, kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            28 -> {
                fourth = ArrayList<Any?>()
                d5.a_2.I("Context must be non-null", context != null)
                first = context
                val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
                second = connectivityManager
                val application = context.applicationContext as Application
                val inForeground = AtomicBoolean()
                // inForeground is shared by the lifecycle callbacks and the component callbacks.
                application.registerActivityLifecycleCallbacks(j7.c(this, inForeground))
                application.registerComponentCallbacks(j7.d_2(inForeground))
                // With a ConnectivityManager the default network callback is used, otherwise a
                // CONNECTIVITY_CHANGE receiver. third is built from whichever one was registered.
                if (connectivityManager != null) {
                    val networkCallback = ab.b_2(this, 1)
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                    third = a1.u_2(20, this, networkCallback)
                } else {
                    val receiver = ab.c(this, 1)
                    context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                    third = a1.u_2(21, this, receiver)
                }
            }

            else -> {
                first = context?.applicationContext
                third = z0_2.a
                if (context == null) {
                    fourth = a1.e_2.c
                }
            }
        }
    }

    constructor(kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            3 -> {
                val loader = n7.e_2()
                val settings = jb.c(1)
                first = HashSet<Any?>()
                second = loader
                third = settings
            }

            4 -> {
                // first and second hold the expiry times used by applyExclusions. third caches
                // picks for selectBaseUrl, and fourth is its random source.
                val random = Random()
                third = HashMap<Any?, Any?>()
                fourth = random
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }

            7 -> {
                second = bb.a5_2.b()
                third = bb.a5_2.b()
                fourth = bb.a5_2.b()
                first = g5_2.b
            }

            // first holds key serializers, second key parsers, third parameters serializers and
            // fourth parameters parsers, matching the register methods.
            16 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
            }

            else -> {
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * third holds the init tasks read by doRun. first is the mutex and second the completion used
     * by runIfNeeded.
     */
    constructor(dataStore: e0.i0_2, initTasks: List<*>) {
        kind = 21
        fourth = dataStore
        first = qc.c()
        second = hc.e0_2.a()
        third = mb.i_2.x0(initTasks)
    }

    constructor(audioTrack: AudioTrack, listener: u9.i_2) {
        kind = 1
        first = audioTrack
        second = listener
        val handler: Handler = h0_2.o(null)
        third = handler
        val routingListener = a1.h0_2(this)
        fourth = routingListener
        audioTrack.addOnRoutingChangedListener(routingListener, handler)
    }

    constructor(name: String?, values: Array<String>?, description: String?, source: da.n_2?) {
        kind = 20
        first = name
        second = values
        fourth = description
        third = source
    }

    /**
     * first is a plain lock object for onShutdown, and the emptiness of second decides whether the
     * transport is notified.
     */
    constructor(transport: q2_2) {
        kind = 8
        fourth = transport
        first = Any()
        second = HashSet<Any?>()
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        // The check runs only once and third caches the result, so a permission granted later is
        // not seen by this instance. 0 is PERMISSION_GRANTED.
        if (third == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // The message is logged only when the FirebaseMessaging tag allows DEBUG, level 3.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    fun hasWakeLockPermission(): Boolean = false.let { throw UnsupportedOperationException() }

    fun hasWakeLockPermission(context: Context): Boolean {
        // As with the network state check, the result is cached in second after the first call.
        if (second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    fun invokeMethod(method: String, arguments: Any?, callback: ea.o_2?) {
        (second as ea.f_2).c(
            first as String,
            (third as ea.p_2).f(ya_2(method, arguments, 23, false)),
            if (callback == null) null else ea.a_2(1, this, callback)
        )
    }

    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((first as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun logFormatted(format: String, vararg args: Any?) {
        // Locale.US keeps number formatting independent of the device locale. The message is
        // formatted even when fourth is null and nothing is sent.
        val message = String.format(Locale.US, format, *args)
        if (fourth != null) {
            FlutterJNI.a(message)
        }
    }

    fun onShutdown(status: e1_2) {
        // Only the first call stores its status; later calls return inside the lock with no
        // effect.
        val empty = synchronized(first!!) {
            if (third != null) {
                return
            }
            third = status
            (second as HashSet<*>).isEmpty()
        }
        // The transport is notified outside the lock, and only if second was empty when the status
        // was stored.
        if (empty) {
            (fourth as q2_2).F.a(status)
        }
    }

    /** Loads the overlays for all keys that are not yet in [overlays]. */
    fun populateOverlays(overlays: MutableMap<Any?, Any?>, keys: Set<*>) {
        // Keys already in overlays are neither reloaded nor replaced. An empty keys set still
        // calls k, with an empty set.
        val missingOverlays = TreeSet<e7.h_2>()
        for (key in keys as Set<e7.h_2>) {
            if (!overlays.containsKey(key)) {
                missingOverlays.add(key)
            }
        }
        overlays.putAll((third as d7.b_2).k(missingOverlays))
    }

    fun processRowInBackground(backgroundQueue: k7.k_2, results: HashMap<Any?, Any?>, row: Cursor, filter: k7.r_2?) {
        // Column indexes follow the SELECT lists in j and queryRemoteDocuments: contents,
        // read_time_seconds, read_time_nanos, document_type, path.
        val rawDocument = row.getBlob(0)
        val readTimeSeconds = row.getInt(1)
        val readTimeNanos = row.getInt(2)
        val documentTypeIsNull = row.isNull(3)
        val path = row.getString(4)
        val task = r0_2(this, rawDocument, readTimeSeconds, readTimeNanos, documentTypeIsNull, path, filter, results)
        // A single row is decoded right away instead of going through the queue.
        if (row.isFirst && row.isLast) {
            task.run()
            return
        }
        backgroundQueue.b(task)
    }

    fun notifyReachability(reachable: Boolean) {
        // The callback list stays locked while the callbacks run, and its size is read once before
        // the loop.
        synchronized(fourth as ArrayList<*>) {
            val callbacks = fourth as ArrayList<*>
            val size = callbacks.size
            var i = 0
            while (i < size) {
                val callback = callbacks[i]
                i++
                (callback as k7.l_2).accept(if (reachable) j7.g_2.REACHABLE else j7.g_2.UNREACHABLE)
            }
        }
    }

    fun onAppForeground() {
        g8.f0.q(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        // Only a connected network is reported; this path never reports UNREACHABLE.
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    /**
     * Applies the pending mutation batches to [documents], saves the resulting overlays and
     * returns the field masks per document.
     */
    fun recalculateAndSaveOverlays(documents: Map<*, *>): HashMap<Any?, Any?> {
        // Batches are applied in the order k returns them. Each one receives the mask built for
        // that key by the batches before it, or f7.f_2.b for the first.
        val batches = (second as d7.w_2).k(documents.keys)
        val masks = HashMap<Any?, Any?>()
        val keysByBatchId = TreeMap<Int, HashSet<e7.h_2>>()
        val size = batches.size
        var i = 0
        while (i < size) {
            val batch = batches[i] as f7.i_2
            i++
            for (key in batch.b() as HashSet<e7.h_2>) {
                // Keys that the batch touches but documents lacks are skipped and get no mask.
                val baseDocument = documents[key] as e7.l_2? ?: continue
                masks[key] = batch.a(baseDocument, if (masks.containsKey(key)) masks[key] as f7.f_2? else f7.f_2.b)
                val batchId = batch.a
                if (!keysByBatchId.containsKey(batchId)) {
                    keysByBatchId[batchId] = HashSet()
                }
                keysByBatchId[batchId]!!.add(key)
            }
        }
        val processed = HashSet<e7.h_2>()
        // Batch ids are walked from highest down, and keys already processed are skipped. So each
        // key's overlay is stored only under the highest batch that touched it; for example, a key
        // in batches 3 and 7 is saved with 7.
        for ((batchId, keys) in keysByBatchId.descendingMap()) {
            // A batch whose keys were all processed already still gets e called, with an empty
            // map.
            val overlays = HashMap<Any?, Any?>()
            for (key in keys) {
                if (!processed.contains(key)) {
                    val mutation = f7.h_2.c(documents[key] as e7.l_2?, masks[key] as f7.f_2?)
                    // A null mutation leaves no overlay, yet the key is still marked processed, so
                    // lower batches never write one for it.
                    if (mutation != null) {
                        overlays[key] = mutation
                    }
                    processed.add(key)
                }
            }
            (third as d7.b_2).e(batchId, overlays)
        }
        return masks
    }

    /** Runs [doRun] once; later calls return as soon as the first run has completed. */
    suspend fun runIfNeeded() {
        // This is a fast path without the mutex. The check is repeated under the mutex, so
        // concurrent callers never run doRun together, and none runs it after completion.
        if ((second as hc.u_2).isCompleted) {
            return
        }
        val mutex = first as qc.c
        mutex.c()
        try {
            if ((second as hc.u_2).isCompleted) {
                return
            }
            // If doRun throws, second stays incomplete and the mutex is released in finally, so a
            // later call tries again.
            doRun()
            (second as hc.u_2).A(lb.i_2.a)
        } finally {
            mutex.e(null)
        }
    }

    /** Picks a base URL from the lowest priority group, weighted at random and cached per group. */
    fun selectBaseUrl(baseUrls: List<*>): c1.b_2? {
        val selectionsByGroup = third as HashMap<Any?, Any?>
        val candidates = applyExclusions(baseUrls)
        // With fewer than two candidates there is nothing to weigh, and no selection is cached.
        if (candidates.size < 2) {
            return z5.r_2.i(candidates, null) as c1.b_2?
        }
        Collections.sort(candidates, b1.a_2(0))
        val priorityGroup = ArrayList<Pair<Any?, Int>>()
        // After sorting, the group is the leading run of candidates that share this c value.
        val lowestPriority = (candidates[0] as c1.b_2).c
        var index = 0
        while (index < candidates.size) {
            val baseUrl = candidates[index] as c1.b_2
            if (lowestPriority == baseUrl.c) {
                priorityGroup.add(Pair(baseUrl.b, baseUrl.d))
                index++
                continue
            }
            // A group of one is returned directly and never cached.
            if (priorityGroup.size == 1) {
                return candidates[0] as c1.b_2
            }
            break
        }
        // The cache key is the group's (b, d) pairs. The same group composition therefore returns
        // the same pick until exclusions change the group.
        val cached = selectionsByGroup[priorityGroup] as c1.b_2?
        if (cached == null) {
            val group = candidates.subList(0, priorityGroup.size)
            var totalWeight = 0
            for (j in 0 until group.size) {
                totalWeight += (group[j] as c1.b_2).d
            }
            // nextInt needs a positive bound, so the group's weights must sum to more than zero.
            // For example, weights 1 and 3 give a draw of 0 to 3: 0 picks the first URL, and 1, 2
            // or 3 pick the second.
            val randomWeight = (fourth as Random).nextInt(totalWeight)
            var i = 0
            var cumulativeWeight = 0
            var selected: c1.b_2
            while (true) {
                if (i >= group.size) {
                    selected = z5.r_2.j(group) as c1.b_2
                    break
                }
                selected = group[i] as c1.b_2
                cumulativeWeight += selected.d
                if (randomWeight < cumulativeWeight) {
                    break
                }
                i++
            }
            selectionsByGroup[priorityGroup] = selected
            return selected
        }
        return cached
    }

    fun send(message: Serializable?, callback: ea.c?) {
        (second as ea.f_2).c(
            first as String,
            (third as ea.m_2).a(message),
            if (callback == null) null else ea.a_2(0, this, callback)
        )
    }

    fun setMessageHandler(handler: ea.b_2?) {
        val channelName = first as String
        val taskQueue = fourth as u9.l_2?
        val messenger = second as ea.f_2
        if (taskQueue != null) {
            messenger.b(channelName, if (handler != null) o7.h_2(this, handler, 25, false) else null, taskQueue)
            return
        }
        messenger.a(channelName, if (handler != null) o7.h_2(this, handler, 25, false) else null)
    }

    fun setMethodCallHandler(handler: ea.n_2?) {
        val channelName = first as String
        val taskQueue = fourth as u9.l_2?
        val messenger = second as ea.f_2
        if (taskQueue != null) {
            messenger.b(channelName, if (handler != null) o7.h_2(this, handler, 26, false) else null, taskQueue)
            return
        }
        messenger.a(channelName, if (handler != null) o7.h_2(this, handler, 26, false) else null)
    }

    fun buildAesCtrHmacAeadKey(): o5_2? {
        val parameters = first as s5_2?
        if (parameters != null) {
            val aesKeyBytes = second as o3_2?
            if (aesKeyBytes != null) {
                val hmacKeyBytes = third as o3_2?
                if (hmacKeyBytes != null) {
                    // The AES and HMAC key lengths must match the two sizes held in parameters.
                    if (parameters.a == (aesKeyBytes.b as ii).a.size) {
                        if (parameters.b == (hmacKeyBytes.b as ii).a.size) {
                            // fourth is the ID requirement; it must be present exactly when
                            // parameters.a() reports one.
                            if (parameters.a() && fourth == null) {
                                a1.e0_2.k("Cannot create key without ID requirement with parameters with ID requirement")
                                return null
                            }
                            if (!(first as s5_2).a() && fourth != null) {
                                a1.e0_2.k("Cannot create key with ID requirement with parameters without ID requirement")
                                return null
                            }
                            val variant = (first as s5_2).e
                            val outputPrefix: ii
                            // Variant y4_2.y takes na.a without the ID, x and f build the prefix
                            // from the ID in fourth, and any other variant returns null.
                            if (variant == y4_2.y) {
                                outputPrefix = na.a
                            } else if (variant == y4_2.x) {
                                outputPrefix = na.a(fourth as Int?)
                            } else {
                                if (variant != y4_2.f) {
                                    okhttp3.a_2.o("Unknown AesCtrHmacAeadParameters.Variant: " + variant.toString())
                                    return null
                                }
                                outputPrefix = na.b(fourth as Int?)
                            }
                            return o5_2(first as s5_2, second as o3_2, third as o3_2, outputPrefix, fourth as Int?)
                        }
                        a1.e0_2.k("HMAC key size mismatch")
                        return null
                    }
                    a1.e0_2.k("AES key size mismatch")
                    return null
                }
            }
            a1.e0_2.k("Cannot build without key material")
        } else {
            a1.e0_2.k("Cannot build without parameters")
        }
        return null
    }

    fun buildIvTagParameters(): v5_2? {
        // Fields are checked in the order key size, IV size, variant, tag size, and the first
        // unset one is reported.
        val keySize = first as Int?
        if (keySize != null) {
            if (second != null) {
                if (fourth != null) {
                    if (third != null) {
                        return v5_2(keySize, second as Int, third as Int, fourth as y4_2)
                    }
                    a1.e0_2.k("Tag size is not set")
                } else {
                    a1.e0_2.k("Variant is not set")
                }
            } else {
                a1.e0_2.k("IV size is not set")
            }
        } else {
            a1.e0_2.k("Key size is not set")
        }
        return null
    }

    fun buildVariantIvTagParameters(): z5_2? {
        // Here the order is key size, variant, IV size, tag size.
        val keySize = first as Int?
        if (keySize != null) {
            if (fourth != null) {
                if (second != null) {
                    if (third != null) {
                        return z5_2(keySize, second as Int, third as Int, fourth as y4_2)
                    }
                    a1.e0_2.k("Tag size is not set")
                } else {
                    a1.e0_2.k("IV size is not set")
                }
            } else {
                a1.e0_2.k("Variant is not set")
            }
        } else {
            a1.e0_2.k("Key size is not set")
        }
        return null
    }

    fun buildHpkeParameters(): r8_2? {
        val kem = first as q8_2?
        if (kem != null) {
            val kdf = second as o8_2?
            if (kdf != null) {
                val aead = third as n8_2?
                if (aead != null) {
                    val variant = fourth as p8_2?
                    if (variant != null) {
                        return r8_2(kem, kdf, aead, variant)
                    }
                    a1.e0_2.k("HPKE variant is not set")
                } else {
                    a1.e0_2.k("HPKE AEAD parameter is not set")
                }
            } else {
                a1.e0_2.k("HPKE KDF parameter is not set")
            }
        } else {
            a1.e0_2.k("HPKE KEM parameter is not set")
        }
        return null
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): ob_2? {
        val keySize = first as Int?
        if (keySize != null) {
            if (second != null) {
                if (third != null) {
                    if (fourth != null) {
                        // The key must be at least 16 bytes. The tag must be at least 10 bytes and
                        // at most the digest length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48
                        // for SHA384 and 64 for SHA512.
                        if (keySize < 16) {
                            throw InvalidAlgorithmParameterException(
                                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int)
                            )
                        }
                        val tagSize = second as Int
                        val hashType = third as nb_2
                        if (tagSize < 10) {
                            throw GeneralSecurityException(
                                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
                            )
                        }
                        if (hashType == nb_2.b) {
                            if (tagSize > 20) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                                )
                            }
                        } else if (hashType == nb_2.c) {
                            if (tagSize > 28) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                                )
                            }
                        } else if (hashType == nb_2.d) {
                            if (tagSize > 32) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                                )
                            }
                        } else if (hashType == nb_2.e) {
                            if (tagSize > 48) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                                )
                            }
                        } else {
                            // An unrecognised hash type returns null instead of throwing.
                            if (hashType != nb_2.f) {
                                a1.e0_2.k("unknown hash type; must be SHA256, SHA384 or SHA512")
                                return null
                            }
                            if (tagSize > 64) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                                )
                            }
                        }
                        // Constructor order is key size, tag size, variant from fourth, then hash
                        // type from third, not the field order.
                        return ob_2(first as Int, second as Int, fourth as mb_2, third as nb_2)
                    }
                    a1.e0_2.k("variant is not set")
                    return null
                }
                a1.e0_2.k("hash type is not set")
                return null
            }
            a1.e0_2.k("tag size is not set")
            return null
        }
        a1.e0_2.k("key size is not set")
        return null
    }

    fun setDefaultIvSize() {
        second = 12
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSizeBytes(ivSize: Int) {
        // Only 12 or 16 bytes are accepted; setDefaultIvSize uses 12.
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize)
            )
        }
        second = ivSize
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: w9_2) {
        // Registering an equal parser again does nothing; a different parser under the same index
        // throws.
        val index = db_2(za_2::class.java, parser.a)
        val parsers = second as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as w9_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index.toString()
                )
            }
            return
        }
        parsers[index] = parser
    }

    fun addCallback(callback: g3.d_2) {
        // LinkedHashSet.add returns false for a repeat, so a callback is handed to second only
        // once, with priority -1.
        if ((fourth as LinkedHashSet<Any?>).add(callback)) {
            (second as g3.e_2).a(this, callback, -1)
        }
    }

    /**
     * Same rule for key serializers, held in first.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: y9_2) {
        val index = eb_2(serializer.a, za_2::class.java)
        val serializers = first as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as y9_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers[index] = serializer
    }

    override fun b(keys: ArrayList<*>) {
        // An empty list returns before any SQL, so no statement with an empty IN list is built.
        if (keys.isEmpty()) {
            return
        }
        // deletedDocuments reaches third only after every DELETE batch has run.
        val encodedPaths = ArrayList<Any?>()
        var deletedDocuments: p6.c = e7.g_2.a
        val size = keys.size
        var i = 0
        while (i < size) {
            val key = keys[i] as e7.h_2
            i++
            encodedPaths.add(a.PathUtils.r(key.a))
            deletedDocuments = deletedDocuments.p(key, e7.l_2.i(key, e7.o_2.b))
        }
        val db = first as q0_2
        val emptyPrefix: List<*> = Collections.EMPTY_LIST
        val iterator = encodedPaths.iterator()
        // Delete in batches of at most 900 bound arguments.
        while (iterator.hasNext()) {
            val args = ArrayList<Any?>(emptyPrefix)
            var j = 0
            // For example, 2000 keys are deleted by three statements binding 900, 900 and 200
            // paths.
            while (iterator.hasNext() && j < 900 - emptyPrefix.size) {
                args.add(iterator.next())
                j++
            }
            val bindArgs = args.toArray()
            db.u0("DELETE FROM remote_documents WHERE path IN (" + k7.v_2.h("?", bindArgs.size, ", ") + ")", *bindArgs)
        }
        (third as d7.e_2).r(deletedDocuments)
    }

    /**
     * Same rule for parameters parsers, held in fourth.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: pa_2) {
        val index = db_2(ya_2::class.java, parser.a)
        val parsers = fourth as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as pa_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index.toString()
                )
            }
            return
        }
        parsers[index] = parser
    }

    fun addPrioritizedCallback(callback: g3.i_2, priority: Int) {
        // Only priorities 0 and 1 are accepted; any other value is reported and the callback is
        // not added.
        if (priority != 1 && priority != 0) {
            uc.f_2.j(e7.j_2.d(priority, "Unsupported priority value: "))
            return
        }
        if ((fourth as LinkedHashSet<Any?>).add(callback)) {
            (second as g3.e_2).a(this, callback, priority)
        }
    }

    /**
     * Same rule for parameters serializers, held in third.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ra_2) {
        val index = eb_2(serializer.a, ya_2::class.java)
        val serializers = third as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ra_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers[index] = serializer
    }

    override fun d(document: e7.l_2, readTime: e7.o_2) {
        // The read time must differ from e7.o_2.b, the value the message calls zero.
        d5.a_2.I("Cannot add document to the RemoteDocumentCache with a read time of zero", readTime != e7.o_2.b)
        val key = document.a
        val timestamp = readTime.a
        val serializer = (second as u9.i_2).b as h2.b_2
        val builder: com.google.protobuf.c0_2 = i7.b_2.D()
        // Exactly one of three payloads is set on builder, chosen by document.e(), document.d() or
        // the state checked below. Any other state throws NullPointerException.
        if (document.e()) {
            val noDocumentBuilder: com.google.protobuf.c0_2 = i7.d_2.z()
            val name = serializer.T(key)
            noDocumentBuilder.d()
            i7.d_2.u(noDocumentBuilder.b as i7.d_2, name)
            val readTimeProto: a2_2 = h2.b_2.X(document.c.a)
            noDocumentBuilder.d()
            i7.d_2.v(noDocumentBuilder.b as i7.d_2, readTimeProto)
            val noDocument = noDocumentBuilder.b() as i7.d_2
            builder.d()
            i7.b_2.v(builder.b as i7.b_2, noDocument)
        } else if (document.d()) {
            val documentBuilder: com.google.protobuf.c0_2 = g8.r_2.E()
            val name = serializer.T(key)
            documentBuilder.d()
            g8.r_2.u(documentBuilder.b as g8.r_2, name)
            val fields = document.e.b().R().x()
            documentBuilder.d()
            g8.r_2.v(documentBuilder.b as g8.r_2).putAll(fields)
            val updateTimeProto: a2_2 = h2.b_2.X(document.c.a)
            documentBuilder.d()
            g8.r_2.w(documentBuilder.b as g8.r_2, updateTimeProto)
            val foundDocument = documentBuilder.b() as g8.r_2
            builder.d()
            i7.b_2.w(builder.b as i7.b_2, foundDocument)
        } else {
            if (!h0.i_2.b(document.b, 4)) {
                d5.a_2.s("Cannot encode invalid document %s", document)
                throw NullPointerException()
            }
            val unknownDocumentBuilder: com.google.protobuf.c0_2 = i7.i_2.z()
            val name = serializer.T(key)
            unknownDocumentBuilder.d()
            i7.i_2.u(unknownDocumentBuilder.b as i7.i_2, name)
            val versionProto: a2_2 = h2.b_2.X(document.c.a)
            unknownDocumentBuilder.d()
            i7.i_2.v(unknownDocumentBuilder.b as i7.i_2, versionProto)
            val unknownDocument = unknownDocumentBuilder.b() as i7.i_2
            builder.d()
            i7.b_2.x(builder.b as i7.b_2, unknownDocument)
        }
        val hasCommittedMutations = h0.i_2.b(document.f, 2)
        builder.d()
        i7.b_2.u(builder.b as i7.b_2, hasCommittedMutations)
        // Values follow the column order of the INSERT. path_length is the key's segment count,
        // which queryRemoteDocuments matches against collection segments plus one.
        val args = arrayOfNulls<Any>(6)
        val proto: com.google.protobuf.a_2 = builder.b() as i7.b_2
        val db = first as q0_2
        args[0] = a.PathUtils.r(key.a)
        args[1] = key.a.a.size
        args[2] = timestamp.a
        args[3] = timestamp.b
        args[4] = s0_2.a(document).a
        args[5] = proto.d()
        // INSERT OR REPLACE makes a second write of the same path overwrite the row instead of
        // failing.
        db.u0(
            "INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, document_type, contents) VALUES (?, ?, ?, ?, ?, ?)",
            *args
        )
        (third as d7.e_2).o(key.e())
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        when (kind) {
            13 -> {
                // Only 16, 24 or 32 bytes are accepted, and first keeps the size.
                if (keySize != 16 && keySize != 24 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize)
                    )
                }
                first = keySize
            }

            else -> {
                if (keySize != 16 && keySize != 24 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize)
                    )
                }
                first = keySize
            }
        }
    }

    override fun e(key: e7.h_2): e7.l_2 {
        return j(Collections.singletonList(key))[key] as e7.l_2
    }

    fun setDefaultTagSize() {
        when (kind) {
            13 -> third = 16
            else -> third = 16
        }
    }

    override fun f(query: i0_2, offset: e7.b_2, mutatedKeys: Set<*>, context: o0_2?): HashMap<Any?, Any?> {
        val collection: e7.n_2
        if (query is b7.h0_2) {
            collection = query.a.f
        } else {
            val collectionId = a.PathUtils.y((query as g0_2).a)
            d5.a_2.I(
                "SQLiteRemoteDocumentCache.getDocumentsMatchingQuery receives pipeline without collection source.",
                collectionId != null
            )
            collection = e7.n_2.t(collectionId)
        }
        val collections = Collections.singletonList(collection)
        val filter = d7.l_2(4, query, mutatedKeys)
        // Int.MAX_VALUE leaves the limit open. Rows whose document_type is NULL also pass the
        // FOUND_DOCUMENT test in SQL.
        return queryRemoteDocuments(collections, offset, Int.MAX_VALUE, s0_2.FOUND_DOCUMENT, filter, context)
    }

    override fun g(indexManager: d7.e_2) {
        third = indexManager
    }

    override fun h(collectionGroup: String, offset: e7.b_2, limit: Int): Map<*, *> {
        val parents = (third as d7.e_2).f(collectionGroup)
        val collections = ArrayList<e7.n_2>(parents.size)
        for (parent in parents as List<e7.n_2>) {
            collections.add(parent.k(collectionGroup) as e7.n_2)
        }
        // A group with no parent collections returns without running any SQL.
        if (collections.isEmpty()) {
            return Collections.EMPTY_MAP
        }
        // Each collection binds 9 arguments; large groups are queried in chunks of 100 collections.
        if (collections.size * 9 < 900) {
            return queryRemoteDocuments(collections, offset, limit, null, null, null)
        }
        val results = HashMap<Any?, Any?>()
        var from = 0
        while (from < collections.size) {
            val size = collections.size
            // For example, 250 collections are queried as 0-99, 100-199 and 200-249, each with its
            // own limit, so the merged map can hold up to three times limit entries.
            val to = from + 100
            results.putAll(queryRemoteDocuments(collections.subList(from, Math.min(size, to)), offset, limit, null, null, null))
            from = to
        }
        val comparator = e7.b_2.e
        // Entries are sorted with e7.b_2.e and cut to the first limit only when the chunks
        // together exceed limit; a smaller result is returned unsorted.
        if (results.size <= limit) {
            return results
        }
        val entries = ArrayList<Map.Entry<Any?, Any?>>(results.entries)
        Collections.sort(entries, w0_2(comparator, 2))
        val truncated = HashMap<Any?, Any?>()
        for (i in 0 until limit) {
            truncated[entries[i].key] = entries[i].value
        }
        return truncated
    }

    override fun i(response: com.google.android.gms.internal.firebase_auth_api.f0) {
        when (kind) {
            10 -> {
                val lookup = response as o1_2
                // Kind 10 sends a c1_2 request with the app and token. Every other kind sends a
                // withdraw request built from first and second.
                val request = c1_2(second as l6.f_2, lookup.b, first as String)
                (fourth as o3_2).z(request, third as com.google.android.gms.internal.firebase_auth_api.x_2)
            }

            else -> {
                val lookup = response as o1_2
                val request = b1_2(2, lookup.b, first as String, second as String)
                val client = (fourth as o3_2).b as com.google.android.gms.internal.firebase_auth_api.g0_2
                val callback = o7.h_2(this, third as com.google.android.gms.internal.firebase_auth_api.x_2, 6, false)
                val endpoint = client.b
                a5_2.w(
                    endpoint.b("/accounts/mfaEnrollment:withdraw", client.f), request, callback, n2_2(),
                    endpoint.b as com.google.android.gms.internal.firebase_auth_api.d_2
                )
            }
        }
    }

    override fun j(keys: Iterable<*>): HashMap<Any?, Any?> {
        val results = HashMap<Any?, Any?>()
        val bindVars = ArrayList<Any?>()
        for (key in keys as Iterable<e7.h_2>) {
            bindVars.add(a.PathUtils.r(key.a))
            // Every key gets a starting entry, so keys with no stored row still appear in the
            // result, and e never gets null back.
            results[key] = e7.l_2.h(key)
        }
        val db = first as q0_2
        val longQuery = t0_2()
        longQuery.a_3 = 0
        longQuery.b = db
        longQuery.c = "SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path IN ("
        longQuery.e = Collections.EMPTY_LIST
        longQuery.d = ") ORDER BY path"
        longQuery.f = bindVars.iterator()
        val backgroundQueue = k7.k_2()
        // One statement runs per pass until every bound path in longQuery.f has been consumed.
        // With no keys the loop never runs and the map is returned as filled above.
        while ((longQuery.f as Iterator<*>).hasNext()) {
            longQuery.q().runQuery().use { cursor ->
                while (cursor.moveToNext()) {
                    processRowInBackground(backgroundQueue, results, cursor, null)
                }
            }
        }
        backgroundQueue.a()
        (fourth as u9.i_2).f(first as q0_2)
        return synchronized(results) { results }
    }

    override fun k(data: ByteArray, offset: Int, length: Int, outputOptions: t2.k_2, output: u0.f_2) {
        val buffer = first as u0.s_2
        buffer.K(data, offset + length)
        buffer.M(offset)
        val inflatedBuffer = second as u0.s_2
        val cueBuilder = third as b3.a_2
        if (fourth == null) {
            // The Inflater is created on first use and kept for later packets.
            fourth = Inflater()
        }
        if (h0_2.L(buffer, inflatedBuffer, fourth as Inflater)) {
            buffer.K(inflatedBuffer.a, inflatedBuffer.c)
        }
        // Per-packet state is reset, so colors, area and offsets never carry over from an earlier
        // packet.
        cueBuilder.c = false
        cueBuilder.g = null
        cueBuilder.h = -1
        cueBuilder.i = -1
        val packetSize = buffer.a()
        val cue: t0.b_2?
        val packetStart = buffer.b
        if (packetSize >= 2 && buffer.G() == packetSize) {
            if (cueBuilder.d == null) {
                u0.a_2.s("VobsubParser", "Skipping SPU (no palette)")
            } else if (!cueBuilder.b) {
                u0.a_2.s("VobsubParser", "Skipping SPU (no plane)")
            } else {
                // Walk the chain of control sequences that follows the pixel data.
                val baseOffset = buffer.b - 2
                buffer.M(buffer.G() + baseOffset)
                var hasNext: Boolean
                do {
                    if (buffer.a() < 4) {
                        hasNext = false
                    } else {
                        val sequenceStart = buffer.b
                        buffer.N(2)
                        val nextSequence = buffer.G() + baseOffset
                        // A next offset equal to this sequence's start, or at or past buffer.c,
                        // marks the last sequence.
                        hasNext = nextSequence != sequenceStart && nextSequence < buffer.c
                        val end = if (hasNext) nextSequence else buffer.c
                        var keepParsing = true
                        while (buffer.b < end && keepParsing) {
                            val colors = cueBuilder.a
                            val command = buffer.z()
                            keepParsing = when (command) {
                                // 255 ends the sequence; 0, 1 and 2 take no operands and are
                                // passed over.
                                255 -> false
                                0, 1, 2 -> true
                                3 -> {
                                    if (buffer.a() < 2) {
                                        u0.a_2.s("VobsubParser", "Incomplete color command")
                                        false
                                    } else {
                                        val high = buffer.z()
                                        val low = buffer.z()
                                        // Each byte holds two 4-bit indices, high nibble first.
                                        // For example, 0x12 feeds index 1 to colors[3] and index 2
                                        // to colors[2].
                                        colors[3] = b3.a_2.a(high shr 4, cueBuilder.d)
                                        colors[2] = b3.a_2.a(high and 0xf, cueBuilder.d)
                                        colors[1] = b3.a_2.a(low shr 4, cueBuilder.d)
                                        colors[0] = b3.a_2.a(low and 0xf, cueBuilder.d)
                                        cueBuilder.c = true
                                        true
                                    }
                                }

                                4 -> {
                                    if (buffer.a() < 2) {
                                        u0.a_2.s("VobsubParser", "Incomplete alpha command")
                                        false
                                    } else if (!cueBuilder.c) {
                                        u0.a_2.s("VobsubParser", "Ignoring alpha command before color command")
                                        false
                                    } else {
                                        val high = buffer.z()
                                        val low = buffer.z()
                                        colors[3] = b3.a_2.c(colors[3], high shr 4)
                                        colors[2] = b3.a_2.c(colors[2], high and 0xf)
                                        colors[1] = b3.a_2.c(colors[1], low shr 4)
                                        colors[0] = b3.a_2.c(colors[0], low and 0xf)
                                        true
                                    }
                                }

                                5 -> {
                                    if (buffer.a() < 6) {
                                        u0.a_2.s("VobsubParser", "Incomplete area command")
                                        false
                                    } else {
                                        val x1 = buffer.z()
                                        val x2 = buffer.z()
                                        val x3 = buffer.z()
                                        val y1 = buffer.z()
                                        val y2 = buffer.z()
                                        val y3 = buffer.z()
                                        // Two 12-bit coordinates are packed into three bytes. For
                                        // example, 0x01 0x23 0x45 give left 0x012 = 18 and right
                                        // 0x345 + 1 = 838; the + 1 makes right exclusive as Rect
                                        // expects, so width() is 820.
                                        cueBuilder.g = Rect(
                                            x1 shl 4 or (x2 shr 4), y1 shl 4 or (y2 shr 4),
                                            ((x2 and 0xf) shl 8 or x3) + 1, ((y2 and 0xf) shl 8 or y3) + 1
                                        )
                                        true
                                    }
                                }

                                6 -> {
                                    if (buffer.a() < 4) {
                                        u0.a_2.s("VobsubParser", "Incomplete offsets command")
                                        false
                                    } else {
                                        cueBuilder.h = buffer.G()
                                        cueBuilder.i = buffer.G()
                                        true
                                    }
                                }

                                else -> {
                                    e7.j_2.n(command, "Unrecognized command: ", "VobsubParser")
                                    false
                                }
                            }
                        }
                        if (hasNext) {
                            buffer.M(nextSequence)
                        }
                    }
                } while (hasNext)
            }
            if (cueBuilder.d != null && cueBuilder.b && cueBuilder.c) {
                val area = cueBuilder.g
                // A bitmap is built only when both offsets are set and the area is at least 2 by
                // 2.
                if (area != null && cueBuilder.h != -1 && cueBuilder.i != -1 && area.width() >= 2 && area.height() >= 2) {
                    val width = area.width()
                    val pixels = IntArray(area.height() * width)
                    val bitBuffer = u0.r_2()
                    // Both passes decode into the same pixels array, starting at h and then at i.
                    buffer.M(cueBuilder.h + packetStart)
                    bitBuffer.o(buffer)
                    cueBuilder.b(bitBuffer, true, area, pixels)
                    buffer.M(cueBuilder.i + packetStart)
                    bitBuffer.o(buffer)
                    cueBuilder.b(bitBuffer, false, area, pixels)
                    val bitmap = Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888)
                    // Position, line and size are fractions of the IDX size. For example, left 180
                    // in a 720-wide plane gives position 0.25.
                    val position = area.left.toFloat() / cueBuilder.e
                    val line = area.top.toFloat() / cueBuilder.f
                    val size = area.width().toFloat() / cueBuilder.e
                    val bitmapHeight = area.height().toFloat() / cueBuilder.f
                    cue = t0.b_2(
                        null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE, -3.4028235E38f, size,
                        bitmapHeight, false, -16777216, Int.MIN_VALUE, 0.0f, 0
                    )
                } else {
                    cue = null
                }
            } else {
                cue = null
            }
        } else {
            cue = null
        }
        val cues: y0_2 = if (cue != null) z5.i0_2.w(cue) else y0_2.e
        output.accept(t2.a_2(-9223372036854775807L, 5000000L, cues))
    }

    /** Returns the base URLs whose service location and priority are not currently excluded. */
    fun applyExclusions(baseUrls: List<*>): ArrayList<Any?> {
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so stored expiry
        // times must use the same clock.
        val nowMs = SystemClock.elapsedRealtime()
        val excludedServiceLocations = first as HashMap<Any?, Any?>
        // Expired entries are pruned on each call, so a location or priority becomes eligible
        // again once its time has passed.
        removeExpired(nowMs, excludedServiceLocations)
        val excludedPriorities = second as HashMap<Any?, Any?>
        removeExpired(nowMs, excludedPriorities)
        val candidates = ArrayList<Any?>()
        for (i in 0 until baseUrls.size) {
            val baseUrl = baseUrls[i] as c1.b_2
            // A base URL is dropped if either its b value or its c value is currently excluded.
            if (!excludedServiceLocations.containsKey(baseUrl.b) && !excludedPriorities.containsKey(baseUrl.c)) {
                candidates.add(baseUrl)
            }
        }
        return candidates
    }

    /** Builds the text with its verbatim, locale and link spans applied. */
    fun buildStyledText(): SpannableString? {
        if (first == null) return null

        val styledText = SpannableString(first as String)
        val attributes = second as List<*>?
        if (attributes != null) {
            for (attribute in attributes as List<io.flutter.view.k_2>) {
                val type = h0.i_2.c(attribute.c)
                // Attribute type 0 gets a verbatim TtsSpan and type 1 a LocaleSpan; other types
                // are skipped.
                if (type != 0) {
                    if (type != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as io.flutter.view.i_2).d)
                    styledText.setSpan(LocaleSpan(locale), attribute.a, attribute.b, 0)
                    continue
                }
                styledText.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(), attribute.a, attribute.b, 0
                )
            }
        }

        val url = fourth as String?
        if (url != null && !url.isEmpty()) {
            styledText.setSpan(URLSpan(fourth as String), 0, (first as String).length, 0)
        }

        val localeTag = third as String?
        if (localeTag != null && !localeTag.isEmpty()) {
            val locale = Locale.forLanguageTag(third as String)
            styledText.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return styledText
    }

    /** Applies the overlays to [documents] and returns the overlaid documents by key. */
    fun computeViews(documents: Map<*, *>, overlays: Map<*, *>, existenceStateChanged: Set<*>): HashMap<Any?, Any?> {
        val recalculateDocuments = HashMap<Any?, Any?>()
        val mutatedFields = HashMap<Any?, Any?>()
        for (document in documents.values as Collection<e7.l_2>) {
            val key = document.a
            // A document whose existence changed, and that has no overlay or an f7.o_2 overlay, is
            // recalculated from the pending batches instead of using the stored overlay.
            val overlay = overlays[key] as f7.d_2?
            if (existenceStateChanged.contains(key) && (overlay == null || overlay.b is f7.o_2)) {
                recalculateDocuments[key] = document
                continue
            }
            if (overlay != null) {
                val mutation = overlay.b
                mutatedFields[key] = mutation.d()
                val fieldMask = mutation.d()
                val now = Date()
                mutation.a(document, fieldMask, e6.p_2(now))
                continue
            }
            // Documents without an overlay get f7.f_2.b as their mask.
            mutatedFields[key] = f7.f_2.b
        }
        // Recalculated keys take their masks from recalculateAndSaveOverlays, which also saves new
        // overlays. A recalculated key that no batch touches ends up with a null mask.
        mutatedFields.putAll(recalculateAndSaveOverlays(recalculateDocuments))
        val result = HashMap<Any?, Any?>()
        for ((entryKey, entryValue) in documents) {
            val key = entryKey as e7.h_2
            val value = entryValue as e7.l_2
            val mask = mutatedFields[entryKey] as f7.f_2?
            val overlayedDocument = d7.y_2()
            overlayedDocument.a = value
            overlayedDocument.b = mask
            result[key] = overlayedDocument
        }
        return result
    }

    fun dispatchOnBackStarted(callback: g3.d_2, event: g3.b_2?) {
        val dispatcher = second as g3.e_2
        // This starts only when dispatcher.g is 0, which is then set to -1, so a repeated call is
        // ignored while g stays -1.
        if (dispatcher.g == 0) {
            val backCallback = dispatcher.c(-1)
            dispatcher.f = backCallback
            dispatcher.g = -1
            dispatcher.h = callback
            // Without an event the state is still recorded, but nothing is dispatched.
            if (event != null) {
                if (backCallback != null) {
                    val fragmentManager = backCallback.d.e as l0.i0_2
                    if (l0.i0_2.K(3)) {
                        Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + fragmentManager)
                    }
                    fragmentManager.x()
                    fragmentManager.y(l0.h0_2(fragmentManager), false)
                }
                val events = dispatcher.a
                val started = g3.g_2(event)
                events.b(null, started)
            }
        }
    }

    /** Reads the initial data, under the coordinator lock when there are init tasks, and caches it. */
    suspend fun doRun() {
        val dataStore = fourth as e0.i0_2
        val initTasks = third as List<*>?
        val initData: state.StateValue
        if (initTasks != null && !initTasks.isEmpty()) {
            val coordinator: a1_2 = dataStore.h()
            initData = coordinator.b(e0.n_2(dataStore, this, null)) as state.StateValue
        } else {
            initData = e0.i0_2.g(dataStore, false) as state.StateValue
        }
        (fourth as e0.i0_2).y.update(initData)
    }

    fun queryRemoteDocuments(
        collections: List<*>,
        offset: e7.b_2,
        limit: Int,
        documentType: s0_2?,
        filter: d7.l_2?,
        context: o0_2?
    ): HashMap<Any?, Any?> {
        val readTime = offset.a.a
        val documentKey = offset.b
        val sql = k7.v_2.h(
            e7.j_2.i(
                StringBuilder("SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ? "),
                if (documentType == null) "" else " AND (document_type IS NULL OR document_type = ?) ",
                "AND (read_time_seconds > ? OR ( read_time_seconds = ? AND read_time_nanos > ?) OR ( read_time_seconds = ? AND read_time_nanos = ? and path > ?)) "
            ),
            collections.size, " UNION "
        )
        // The LIMIT applies to the whole UNION, not to each collection on its own.
        sql.append("ORDER BY read_time_seconds, read_time_nanos, path LIMIT ?")
        // Each collection binds nine values, plus one when a document type is given, and one more
        // is added for the limit. For example, three collections with a type bind 3 * 10 + 1 = 31
        // values, the last being the limit.
        val argsPerCollection = (if (documentType != null) 1 else 0) + 9
        val bindVars = arrayOfNulls<Any>(collections.size * argsPerCollection + 1)
        var i = 0
        // Values are written in the exact order of the placeholders in one SELECT: prefix,
        // successor, path length, the optional type, then the read-time and key values.
        for (path in collections as List<e7.n_2>) {
            val prefixPath = a.PathUtils.r(path)
            bindVars[i++] = prefixPath
            // The successor of the encoded prefix bounds the range of child paths.
            val successor = StringBuilder(prefixPath)
            val lastIndex = successor.length - 1
            val lastChar = successor[lastIndex]
            d5.a_2.I("successor may only operate on paths generated by encode", lastChar == '\u0001')
            successor.setCharAt(lastIndex, lastChar + 1)
            bindVars[i++] = successor.toString()
            // A document directly under a collection of n segments has n + 1 segments. Matching
            // path_length therefore excludes deeper descendants that fall in the same prefix
            // range.
            bindVars[i++] = path.a.size + 1
            if (documentType != null) {
                bindVars[i++] = documentType.a
            }
            // These six values make the offset exclusive. A row passes only if its (seconds,
            // nanos, path) sorts after the offset's read time and document key.
            bindVars[i++] = readTime.a
            bindVars[i++] = readTime.a
            bindVars[i++] = readTime.b
            bindVars[i++] = readTime.a
            bindVars[i++] = readTime.b
            bindVars[i++] = a.PathUtils.r(documentKey.a)
        }
        var rowsProcessed = 0
        bindVars[i] = limit
        val backgroundQueue = k7.k_2()
        val results = HashMap<Any?, Any?>()
        val query: app.core.MultiHolder = (first as q0_2).v0(sql.toString())
        query.setArgs(*bindVars)
        query.runQuery().use { cursor ->
            while (cursor.moveToNext()) {
                // rowsProcessed counts every row the cursor returns, whatever filter later decides
                // about it.
                rowsProcessed++
                processRowInBackground(backgroundQueue, results, cursor, filter)
            }
        }
        if (context != null) {
            context.b += rowsProcessed
        }
        backgroundQueue.a()
        (fourth as u9.i_2).f(first as q0_2)
        return synchronized(results) { results }
    }

    fun getDocumentsByKeys(keys: Iterable<*>): p6.c {
        // An empty set means no document is treated as having changed existence.
        return computeOverlayMap((first as d7.c0_2).j(keys), HashSet<Any?>())
    }

    fun getDocumentsMatchingCollectionQuery(query: b7.e0_2, offset: e7.b_2, context: o0_2?): p6.c {
        // Overlays newer than the offset's batch id are loaded first, so their keys reach the
        // remote query as mutated keys.
        val overlays = (third as d7.b_2).q(query.f, offset.c_2)
        return mergeMatching(
            overlays,
            (first as d7.c0_2).f(b7.h0_2(query), offset, overlays.keys, context),
            a1.o0_2(query, 9)
        )
    }

    fun getDocumentsMatchingPipeline(query: i0_2, offset: e7.b_2, context: o0_2?): p6.c? {
        val remoteDocumentCache = first as d7.c0_2
        val pipeline = (query as g0_2).a
        val serializer = pipeline.a
        val sourceType = a.PathUtils.A(pipeline)
        val stages = pipeline.c
        // A collection group source runs as one collection pipeline per parent, with each g7.j_2
        // stage replaced by a collection source for that path. A later result for the same key
        // replaces an earlier one.
        if (sourceType == b7.c0_2.COLLECTION_GROUP) {
            val collectionGroup: String?
            if (a.PathUtils.A(pipeline) == b7.c0_2.COLLECTION_GROUP) {
                d5.a_2.I("Pipeline source is CollectionGroup but stages are empty.", !stages.isEmpty())
                val firstStage = mb.i_2.k0(stages) as g7.q0_2
                collectionGroup = if (firstStage is g7.j_2) firstStage.c else null
            } else {
                collectionGroup = null
            }
            d5.a_2.I("Pipeline source type is COLLECTION_GROUP but is missing", collectionGroup != null)
            var results: p6.c = e7.g_2.a
            for (parent in (fourth as d7.e_2).f(collectionGroup) as List<e7.n_2>) {
                val collectionPath = parent.k(collectionGroup) as e7.n_2
                // Replace the collection group source with a source for this collection.
                val collectionStages = ArrayList<Any?>(mb.k_2.i0(stages, 10))
                val size = stages.size
                var i = 0
                while (i < size) {
                    var stage = stages[i] as g7.q0_2
                    i++
                    if (stage is g7.j_2) {
                        stage = g7.k_2(collectionPath, serializer, g7.y_2.b)
                    }
                    collectionStages.add(stage)
                }
                val collectionPipeline = y6.c1_2(serializer, pipeline.b, collectionStages, null)
                for (entry in getDocumentsMatchingPipeline(g0_2(collectionPipeline), offset, context) as Iterable<Map.Entry<*, *>>) {
                    results = results.p(entry.key as e7.h_2, entry.value as e7.l_2)
                }
            }
            return results
        }
        val largestBatchId = offset.c_2
        val overlayCache = third as d7.b_2
        val ordinal = a.PathUtils.A(pipeline).ordinal
        val overlays: Map<*, *>
        // Ordinal 0 is the collection source and 3 is the documents source, as the messages below
        // state. Any other source returns null.
        if (ordinal != 0) {
            if (ordinal != 3) {
                a1.e0_2.t(pipeline, "GetOverlaysForPipeline: Unrecognized pipeline source type for pipeline ")
                return null
            }
            val documentNames = Arrays.asList(*a.PathUtils.z(pipeline))
            d5.a_2.I("Pipeline source type is DOCUMENTS but is missing", documentNames != null)
            val keys = TreeSet<e7.h_2>()
            for (documentName in documentNames as List<String>) {
                keys.add(e7.h_2(e7.n_2.t(documentName)))
            }
            // For a documents source, overlays for all named keys are used, regardless of
            // largestBatchId.
            overlays = overlayCache.k(keys)
        } else {
            val collectionPath = a.PathUtils.y(pipeline)
            d5.a_2.I("Pipeline source type is COLLECTION but is missing", collectionPath != null)
            overlays = overlayCache.q(e7.n_2.t(collectionPath), largestBatchId)
        }
        val sourceOrdinal = a.PathUtils.A(pipeline).ordinal
        val remoteDocuments: MutableMap<Any?, Any?>
        if (sourceOrdinal != 0) {
            if (sourceOrdinal != 3) {
                a1.e0_2.t(pipeline, "Invalid pipeline source to execute offline: ")
                return null
            }
            val documentNames = Arrays.asList(*a.PathUtils.z(pipeline))
            val keys = HashSet<e7.h_2>()
            for (documentName in documentNames as List<String>) {
                keys.add(e7.h_2(e7.n_2.t(documentName)))
            }
            // Named documents are read by key, so offset plays no part here.
            remoteDocuments = remoteDocumentCache.j(keys)
        } else {
            remoteDocuments = remoteDocumentCache.f(query, offset, overlays.keys, context)
        }
        return mergeMatching(overlays, remoteDocuments, a1.o0_2(pipeline, 10))
    }

    override fun v(): Int {
        return 2
    }

    fun getDocumentsMatchingQuery(query: i0_2, offset: e7.b_2, context: o0_2?): p6.c? {
        if (query is b7.h0_2) {
            val target = query.a
            val isDocumentQuery = target.d()
            val collectionGroup = target.g
            val path = target.f
            if (isDocumentQuery) {
                val emptyDocuments = e7.g_2.a
                val key = e7.h_2(path)
                val overlay = (third as d7.b_2).l(key)
                val document: e7.l_2
                // With an overlay that is not f7.o_2, the stored document is not read; the overlay
                // is applied to a fresh e7.l_2.h document.
                if (overlay != null && overlay.b !is f7.o_2) {
                    document = e7.l_2.h(key)
                } else {
                    document = (first as d7.c0_2).e(key)
                }
                if (overlay != null) {
                    overlay.b.a(document, f7.f_2.b, e6.p_2(Date()))
                }
                // The result holds the document only when d() reports true after the overlay is
                // applied.
                return if (document.d()) emptyDocuments.p(document.a, document) else emptyDocuments
            }
            if (collectionGroup != null) {
                // Collection group queries must have an empty path. Each parent collection is
                // queried separately and the results are merged, with a later key replacing an
                // earlier one.
                d5.a_2.I("Currently we only support collection group queries at the root.", path.isEmpty())
                var results: p6.c = e7.g_2.a
                for (parent in (fourth as d7.e_2).f(collectionGroup) as List<e7.n_2>) {
                    val collectionPath = parent.k(collectionGroup) as e7.n_2
                    val collectionQuery = b7.e0_2(
                        collectionPath, null, target.e, target.a, target.h, target.i, target.j, target.k
                    )
                    for (entry in getDocumentsMatchingCollectionQuery(collectionQuery, offset, context) as Iterable<Map.Entry<*, *>>) {
                        results = results.p(entry.key as e7.h_2, entry.value as e7.l_2)
                    }
                }
                return results
            }
            return getDocumentsMatchingCollectionQuery(target, offset, context)
        }
        return getDocumentsMatchingPipeline(query, offset, context)
    }

    fun computeOverlayMap(documents: Map<*, *>, existenceStateChanged: HashSet<*>): p6.c {
        val overlays = HashMap<Any?, Any?>()
        populateOverlays(overlays, documents.keys)
        var result: p6.c = e7.g_2.a
        for ((key, value) in computeViews(documents, overlays, existenceStateChanged)) {
            // Only the document of each view is kept; its mask is dropped.
            result = result.p(key as e7.h_2, (value as d7.y_2).a)
        }
        return result
    }

    fun getNativeLibraryFile(context: Context): File {
        // mapLibraryName gives the platform file name, libflutter.so on Android, and getDir
        // creates the directory when it is missing.
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    override fun zza_2(message: String) {
        when (kind) {
            10 -> {
                val status: Status = d5.a_2.p0(message)
                (third as com.google.android.gms.internal.firebase_auth_api.x_2).a(status)
            }

            else -> {
                val status: Status = d5.a_2.p0(message)
                (third as com.google.android.gms.internal.firebase_auth_api.x_2).a(status)
            }
        }
    }
}
