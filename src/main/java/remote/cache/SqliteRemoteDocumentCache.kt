/*
 * One class carries many unrelated behaviours, chosen by kind and set by whichever constructor
 * ran, and keeps all of its state in the four untyped slots first to fourth, whose meaning changes
 * with that constructor. Each method casts the slots to the types its own constructor stored, so
 * calling a method on an instance built by another constructor ends in a failed cast. The largest
 * path stores and reads documents in the SQLite remote_documents table, decodes rows through
 * background tasks, and merges pending overlays and mutation batches into local views. Other paths
 * parse VobSub subtitle packets, pick weighted base URLs, send channel messages, and validate key
 * and parameter settings.
 */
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

import b7.PipelineQuery
import b7.QueryOrPipeline
import b7.QueryContext
import b7.LongQuery
import b7.EntryValueComparator

import bb.TimeProvider
import bb.LoadBalancerHelper
import bb.LoadBalancerFactory
import bb.ManagedChannel

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.JsonPoster
import com.google.android.gms.internal.firebase_auth_api.WithdrawMfaRequest
import com.google.android.gms.internal.firebase_auth_api.SerializationRegistry
import com.google.android.gms.internal.firebase_auth_api.TokenFollowUpRequest
import com.google.android.gms.internal.firebase_auth_api.ParserIndex
import com.google.android.gms.internal.firebase_auth_api.SerializerIndex
import com.google.android.gms.internal.firebase_auth_api.ImmutableBytes
import com.google.android.gms.internal.firebase_auth_api.BackendCallback
import com.google.android.gms.internal.firebase_auth_api.HmacVariant
import com.google.android.gms.internal.firebase_auth_api.WithdrawMfaResponse
import com.google.android.gms.internal.firebase_auth_api.HpkeAead
import com.google.android.gms.internal.firebase_auth_api.OutputPrefixes
import com.google.android.gms.internal.firebase_auth_api.HmacHashType
import com.google.android.gms.internal.firebase_auth_api.IdTokenResponse
import com.google.android.gms.internal.firebase_auth_api.AuthApiClient
import com.google.android.gms.internal.firebase_auth_api.AesCtrHmacAeadKey
import com.google.android.gms.internal.firebase_auth_api.HpkeKdf
import com.google.android.gms.internal.firebase_auth_api.HmacParameters
import com.google.android.gms.internal.firebase_auth_api.HpkeVariant
import com.google.android.gms.internal.firebase_auth_api.ParametersParser
import com.google.android.gms.internal.firebase_auth_api.HpkeKem
import com.google.android.gms.internal.firebase_auth_api.HpkeParameters
import com.google.android.gms.internal.firebase_auth_api.ParametersSerializer
import com.google.android.gms.internal.firebase_auth_api.AesCtrHmacAeadParameters
import com.google.android.gms.internal.firebase_auth_api.AesIvTagParameters
import com.google.android.gms.internal.firebase_auth_api.KeyParser
import com.google.android.gms.internal.firebase_auth_api.OutputPrefixVariant
import com.google.android.gms.internal.firebase_auth_api.KeySerializer
import com.google.android.gms.internal.firebase_auth_api.MethodCall
import com.google.android.gms.internal.firebase_auth_api.AesVariantIvTagParameters
import com.google.android.gms.internal.firebase_auth_api.KeySerialization
import com.google.protobuf.TimestampMessage

import d7.SqlitePersistence
import d7.DocumentRowTask
import d7.DocumentType

import e0.StoreCoordinator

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

import u0.MediaUtil

import java.util.function.Consumer

import za.RpcStatus

/**
 * Implements a subtitle parser, a backend callback and a remote document cache at once. The
 * interface methods that work on an instance depend on the constructor that built it, because each
 * method reads the slots that constructor filled.
 */
class SqliteRemoteDocumentCache : t2.SubtitleParser, BackendCallback, d7.RemoteDocumentCache {
    // Selects which of the behaviours below this instance carries out.
    @JvmField
    var kind: Int = 0

    /**
     * Slot whose type depends on kind. Examples are the SqlitePersistence for kind 19, the channel
     * name for the channel constructors, the packet ByteReader for kind 5, the lock object for
     * kind 8 and the key size in the key builders.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds, for example, the LocalSerializer for kind 19, the BinaryMessenger for channels, the
     * set whose emptiness onShutdown checks for kind 8, and the CompletableDeferred that
     * runIfNeeded completes for kind 21.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the index manager once setIndexManager runs, the codec for channels, the cached
     * ACCESS_NETWORK_STATE result in hasAccessNetworkStatePermission, the shutdown status for kind
     * 8, and the HMAC key bytes or the tag size in the builders.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the backfill LocalSerializer for kind 19, the optional TaskQueue for channels, the
     * Random for kind 4, the lazily created Inflater for kind 5, and the ID requirement that
     * buildAesCtrHmacAeadKey reads.
     */
    @JvmField
    var fourth: Any? = null

    companion object {
        /**
         * Shared instance that getInstance creates on first use with kind 0. That kind leaves
         * first, second and third null and puts an empty ArrayDeque in fourth.
         */
        @JvmField
        var instance: SqliteRemoteDocumentCache? = null

        /** Drops every entry whose expiry time is at or before [nowMs]. */
        @JvmStatic
        fun removeExpired(nowMs: Long, exclusions: HashMap<Any?, Any?>) {
            // Keys are collected first and removed in a second loop. Removing entries from the map
            // while iterating over it would throw ConcurrentModificationException.
            val expired = ArrayList<Any?>()
            for ((key, value) in exclusions) {
                // Every value must be a Long expiry time on the same clock as nowMs. Example: with
                // nowMs 1000 and entries a=900, b=1000, c=1500, a and b are removed and c stays.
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
        fun mergeMatching(overlays: Map<*, *>, documents: MutableMap<Any?, Any?>, filter: java.util.function.Function<Any?, Any?>): p6.ImmutableSortedMap {
            // Adding a starting document from e7.MutableDocument.newInvalidDocument means an overlay is still applied and
            // filtered when nothing was read for its key. The caller's documents map is changed in
            // place.
            for ((key, _) in overlays) {
                if (!documents.containsKey(key)) {
                    documents[key as e7.DocumentKey] = e7.MutableDocument.newInvalidDocument(key)
                }
            }
            // insert's return value is kept, so results is reassigned on each match and the shared
            // empty map is never changed.
            var results: p6.ImmutableSortedMap = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
            for ((key, value) in documents) {
                // A document with no overlay is filtered as it was read. When there is an overlay,
                // it is applied in place with an empty field mask and the current time as the
                // local write time.
                val overlay = overlays[key] as f7.Overlay?
                if (overlay != null) {
                    overlay.mutation.applyToLocalView(value as e7.MutableDocument, f7.FieldMask.EMPTY, e6.Timestamp(Date()))
                }
                // The filter sees the document after the overlay has been applied, so the match is
                // judged on the local view and not on the stored copy.
                if (filter.apply(value as e7.MutableDocument) as Boolean) {
                    results = results.insert(key as e7.DocumentKey, value)
                }
            }
            return results
        }

        @JvmStatic
        fun getInstance(): SqliteRemoteDocumentCache {
            // The class monitor guards both the null check and the creation, so concurrent first
            // calls still produce only one instance.
            synchronized(SqliteRemoteDocumentCache::class.java) {
                if (instance == null) {
                    instance = SqliteRemoteDocumentCache(0)
                }
                return instance!!
            }
        }
    }

    /**
     * Builds a VobSub parser, kind 5, from the IDX text in initializationData[0]. Only palette and
     * size lines are read, and every other line is ignored.
     */
    constructor(initializationData: List<*>) {
        kind = 5
        // In parse, first holds each packet and second its inflated form. Both readers are reused
        // from one call to the next.
        first = u0.ByteReader()
        second = u0.ByteReader()
        val cueBuilder = b3.VobsubCueBuilder()
        third = cueBuilder
        // Lines are split on \n or \r\n after trimming. For example, "size: 720x576" sets planeWidth = 720,
        // planeHeight = 576 and hasPlane = true, and "palette: ff0000, 00ff00" gives a two-entry palette.
        val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        for (line in idx.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                // substring(9) drops the "palette: " prefix, and each comma-separated entry is
                // read as hex. For example, "ff0000" becomes 16711680.
                val values = line.substring(9).split(",")
                // A later palette line replaces the whole array, so the last palette line in the
                // IDX text is the one used.
                cueBuilder.palette = IntArray(values.size)
                for (i in values.indices) {
                    val palette = cueBuilder.palette
                    val value = values[i].trim { it <= ' ' }
                    // An entry that is not valid hex is logged and stored as 0, so the palette
                    // keeps one slot for each listed entry.
                    val color: Int = try {
                        Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        Log.w("VobsubParser", "Parsing color failed", e)
                        0
                    }
                    palette[i] = color
                }
            } else if (line.startsWith("size: ")) {
                val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                // A size line without exactly one x is ignored and leaves hasPlane false. Every packet is
                // then skipped with "no plane".
                if (dimensions.size != 2) {
                    Log.w("VobsubParser", "Ignoring malformed IDX size line: '" + line + "'")
                } else {
                    try {
                        // hasPlane is set only after both dimensions parse. On failure, planeWidth may already
                        // hold the width while hasPlane stays false.
                        cueBuilder.planeWidth = Integer.parseInt(dimensions[0])
                        cueBuilder.planeHeight = Integer.parseInt(dimensions[1])
                        cueBuilder.hasPlane = true
                    } catch (e: RuntimeException) {
                        Log.w("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    /**
     * Channel form of the constructor. setMessageHandler and setMethodCallHandler pass the
     * TaskQueue in fourth to the messenger only when it is non-null.
     */
    constructor(messenger: ea.BinaryMessenger, name: String, codec: Any?, taskQueue: u9.TaskQueue?, kindValue: Int) {
        kind = kindValue
        second = messenger
        first = name
        third = codec
        fourth = taskQueue
    }

    /**
     * Stores the four slots exactly as given. The builder methods further down read these slots by
     * position, so callers must pass the values in the order each builder casts them.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, kindValue: Int) {
        kind = kindValue
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }

    /**
     * Kind 11 keeps the two strings and the client. onSuccess later combines first and second with
     * the returned ID token to build a withdraw request.
     */
    constructor(
        client: AuthApiClient,
        mfaEnrollmentId: String,
        tenantId: String,
        callback: com.google.android.gms.internal.firebase_auth_api.AuthCallback
    ) {
        kind = 11
        first = mfaEnrollmentId
        second = tenantId
        third = callback
        fourth = client
    }

    /**
     * Kind 10 keeps the app and the token for the TokenFollowUpRequest that onSuccess sends. The
     * callback in third also receives failures through onFailure.
     */
    constructor(
        client: AuthApiClient,
        app: l6.FirebaseApp,
        token: String,
        callback: com.google.android.gms.internal.firebase_auth_api.AuthCallback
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

    /**
     * The channel in third is created with UNLIMITED capacity, so a send to it never suspends for
     * lack of room. fourth starts as a MessageCounter built with 13.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, onCompletion: d9.CompletionListener, block: e0.MessageConsumer) {
        kind = 22
        first = scope
        second = block
        third = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.UNLIMITED)
        fourth = a1.MessageCounter(13)
        // The completion handler is attached only when the scope's context holds a Job. A scope
        // without one never reaches onCompletion through this path.
        val job = scope.coroutineContext.get(kotlinx.coroutines.Job)
        if (job != null) {
            job.invokeOnCompletion(e0.ActorCompletionHandler(onCompletion, this))
        }
    }

    /**
     * Takes copies of the registry's four maps. Later registrations made through the register
     * methods change these copies and leave the registry that was passed in untouched.
     */
    constructor(registry: SerializationRegistry) {
        kind = 16
        first = HashMap(registry.keySerializers)
        second = HashMap(registry.keyParsers)
        third = HashMap(registry.parametersSerializers)
        fourth = HashMap(registry.parametersParsers)
    }

    /**
     * Uses ea.JsonMethodCodec.instance as the codec, no TaskQueue and kind 24.
     */
    constructor(messenger: ea.BinaryMessenger, name: String) : this(messenger, name, ea.JsonMethodCodec.instance, null, 24)

    /**
     * first holds the owner and second the dispatcher that addCallback and addPrioritizedCallback
     * register into. fourth holds the set that keeps a callback from being registered twice.
     */
    constructor(owner: a1.DocumentMatcher) {
        kind = 25
        first = owner
        second = g3.BackDispatcher()
        LinkedHashSet<Any?>()
        third = LinkedHashSet<Any?>()
        fourth = LinkedHashSet<Any?>()
    }

    /**
     * Only kind is set with this constructor, so all four slots stay null.
     */
    constructor(kindValue: Int, flag: Boolean) {
        kind = kindValue
    }

    /**
     * third stays null until setIndexManager supplies the index manager; removeAll, add and h cast it.
     */
    constructor(persistence: SqlitePersistence, serializer: u9.LocalSerializer) {
        kind = 19
        // fourth gets its own LocalSerializer, built with 8. Its backfill runs after every read in
        // getAll and queryRemoteDocuments.
        fourth = u9.LocalSerializer(8)
        first = persistence
        second = serializer
    }

    /**
     * Looks up the factory's default policy in its registry and builds the load balancer from the
     * provider found there, with third holding the provider and second the new balancer.
     */
    constructor(factory: LoadBalancerFactory, subchannelHelper: LoadBalancerHelper) {
        kind = 6
        fourth = factory
        first = subchannelHelper
        val registry = factory.registry
        val policyName = factory.defaultPolicy
        val provider = registry.getProvider(policyName)
        third = provider
        if (provider == null) {
            okhttp3.ProblemReporter.report(
                e7.StringUtil.concat(
                    "Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."
                )
            )
            // Reaching this throw ends construction, so no instance is ever returned without a
            // provider or a load balancer.
            throw NullPointerException()
        }
        second = provider.newLoadBalancer(subchannelHelper)
    }

    constructor(context: Context?, kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            28 -> {
                // fourth is the list of reachability callbacks, and notifyReachability walks it
                // while holding the list's own lock.
                fourth = ArrayList<Any?>()
                d5.Util.hardAssert("Context must be non-null", context != null)
                first = context
                val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                second = connectivityManager
                val application = context.applicationContext as Application
                // One AtomicBoolean goes to both the activity lifecycle callbacks and the
                // component callbacks, so both listeners read and write the same value.
                val inForeground = AtomicBoolean()
                application.registerActivityLifecycleCallbacks(j7.ForegroundTracker(this, inForeground))
                application.registerComponentCallbacks(j7.BackgroundDetector(inForeground))
                // When a ConnectivityManager exists, a default network callback is registered.
                // Otherwise a broadcast receiver for CONNECTIVITY_CHANGE is registered. In both
                // cases third keeps a task built around the registered listener.
                if (connectivityManager != null) {
                    val networkCallback = ab.DefaultNetworkCallback(this, 1)
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                    third = a1.ConnectivityUnregisterTask(20, this, networkCallback)
                } else {
                    val receiver = ab.ConnectivityReceiver(this, 1)
                    context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
                    third = a1.ConnectivityUnregisterTask(21, this, receiver)
                }
            }

            else -> {
                // Every other kind keeps only the application context in first and z0_2.instance
                // in third. fourth is filled only when context is null, and first is then null
                // too.
                first = context?.applicationContext
                third = z0_2.instance
                if (context == null) {
                    fourth = a1.e_2.instance
                }
            }
        }
    }

    constructor(kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            3 -> {
                val loader = n7.WallClock()
                val settings = jb.ClockSettings(1)
                first = HashSet<Any?>()
                second = loader
                third = settings
            }

            4 -> {
                // Kind 4 backs applyExclusions and selectBaseUrl. first maps excluded service
                // locations and second maps excluded priorities to their expiry times, third
                // caches the pick for each priority group, and fourth supplies the random draws.
                val random = Random()
                third = HashMap<Any?, Any?>()
                fourth = random
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }

            7 -> {
                // The three LongAdder counters can be added to from many threads without a lock,
                // and first holds TimeProvider.SYSTEM.
                second = java.util.concurrent.atomic.LongAdder()
                third = java.util.concurrent.atomic.LongAdder()
                fourth = java.util.concurrent.atomic.LongAdder()
                first = TimeProvider.SYSTEM
            }

            16 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
            }

            else -> {
                // Any kind not listed, including the 0 that getInstance uses, starts with only an
                // empty ArrayDeque in fourth.
                first = null
                second = null
                third = null
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * first is the mutex and second the deferred that together let runIfNeeded call doRun once.
     * third is a copy of initTasks, so later changes to the caller's list have no effect here.
     */
    constructor(dataStore: e0.DataStore, initTasks: List<*>) {
        kind = 21
        fourth = dataStore
        first = kotlinx.coroutines.sync.Mutex()
        second = kotlinx.coroutines.CompletableDeferred<Any?>()
        third = initTasks.toList()
    }

    constructor(audioTrack: AudioTrack, listener: u9.LocalSerializer) {
        kind = 1
        first = audioTrack
        second = listener
        // The routing listener is registered with the Handler from MediaUtil.createHandler. The
        // handler and the listener are kept in third and fourth.
        val handler: Handler = MediaUtil.createHandler(null)
        third = handler
        val routingListener = a1.AudioRoutingListener(this)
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
     * first is a plain lock object. onShutdown synchronizes on it before it reads the set in
     * second and the status in third.
     */
    constructor(transport: ManagedChannel) {
        kind = 8
        fourth = transport
        first = Any()
        second = HashSet<Any?>()
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        // The check runs only once and third caches the result, so a permission granted later is
        // not seen by this instance.
        if (third == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        // The message is logged only when the FirebaseMessaging tag allows DEBUG.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    fun hasWakeLockPermission(): Boolean = throw UnsupportedOperationException()

    /**
     * Works like the ACCESS_NETWORK_STATE check but caches its answer in second. The first call
     * decides the result for the life of this instance.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    /**
     * Encodes the method name and arguments with the MethodCodec in third and sends them on the
     * channel named in first. A reply handler is created only for a non-null callback. With a null
     * callback, nothing is passed to receive a reply.
     */
    fun invokeMethod(method: String, arguments: Any?, callback: ea.InvokeCallback?) {
        (second as ea.BinaryMessenger).send(
            first as String,
            (third as ea.MethodCodec).encodeMethodCall(MethodCall(method, arguments, 23, false)),
            if (callback == null) null else ea.ChannelReplyHandler(1, this, callback)
        )
    }

    /**
     * Asks for the active network on every call. A null NetworkInfo, which is what comes back when
     * no network is active, counts as not connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((first as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * The message is formatted with Locale.US on every call, so number formatting does not follow
     * the device locale. It is passed on only when fourth is set.
     */
    fun logFormatted(format: String, vararg args: Any?) {
        val message = String.format(Locale.US, format, *args)
        if (fourth != null) {
            FlutterJNI.a(message)
        }
    }

    /**
     * Only the first status is kept. A later call finds third already set and returns at once. The
     * delayed transport is shut down only when the set in second was empty at the moment the
     * status was stored.
     */
    fun onShutdown(status: RpcStatus) {
        val empty = synchronized(first!!) {
            if (third != null) {
                // This return leaves the whole method from inside the lock, so a repeated shutdown
                // never reaches the transport call.
                return
            }
            third = status
            (second as HashSet<*>).isEmpty()
        }
        if (empty) {
            (fourth as ManagedChannel).delayedTransport.shutdown(status)
        }
    }

    /** Loads the overlays for all keys that are not yet in [overlays]. */
    fun populateOverlays(overlays: MutableMap<Any?, Any?>, keys: Set<*>) {
        // Keys already present in overlays are not fetched again. The TreeSet hands the missing
        // keys to the overlay cache in sorted order.
        val missingOverlays = TreeSet<e7.DocumentKey>()
        for (key in keys as Set<e7.DocumentKey>) {
            if (!overlays.containsKey(key)) {
                missingOverlays.add(key)
            }
        }
        // putAll writes into the caller's map, so afterwards overlays holds both the earlier
        // entries and the ones just loaded.
        overlays.putAll((third as d7.OverlayCache).getOverlays(missingOverlays))
    }

    /**
     * The column order must match the SELECT used by getAll and queryRemoteDocuments: contents,
     * read-time seconds, read-time nanos, document type, then path. Only whether document_type is
     * null is passed on, not the type's value.
     */
    fun processRowInBackground(backgroundQueue: k7.BackgroundQueue, results: HashMap<Any?, Any?>, row: Cursor, filter: java.util.function.Function<Any?, Any?>?) {
        val rawDocument = row.getBlob(0)
        val readTimeSeconds = row.getInt(1)
        val readTimeNanos = row.getInt(2)
        val documentTypeIsNull = row.isNull(3)
        val path = row.getString(4)
        // The task receives both results and filter, so decoding and filtering happen inside it.
        // Every queued task writes into the same results map.
        val task = DocumentRowTask(this, rawDocument, readTimeSeconds, readTimeNanos, documentTypeIsNull, path, filter, results)
        // A single row is decoded right away instead of going through the queue.
        if (row.isFirst && row.isLast) {
            task.run()
            return
        }
        // Once rows go to the queue, the caller must drain it before reading results. Both getAll
        // and queryRemoteDocuments do this.
        backgroundQueue.submit(task)
    }

    fun notifyReachability(reachable: Boolean) {
        // The list stays locked for the whole walk and its size is read once, so each callback
        // present at the start gets REACHABLE or UNREACHABLE, in list order.
        synchronized(fourth as ArrayList<*>) {
            val callbacks = fourth as ArrayList<*>
            val size = callbacks.size
            var i = 0
            while (i < size) {
                val callback = callbacks[i]
                i++
                (callback as java.util.function.Consumer<Any?>).accept(if (reachable) j7.NetworkStatus.REACHABLE else j7.NetworkStatus.UNREACHABLE)
            }
        }
    }

    /**
     * On entering the foreground, REACHABLE is sent only when a network is connected. This method
     * never sends UNREACHABLE.
     */
    fun onAppForeground() {
        g8.LogHelper.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    /**
     * Applies the pending mutation batches to [documents], saves the resulting overlays and
     * returns the field masks per document.
     */
    fun recalculateAndSaveOverlays(documents: Map<*, *>): HashMap<Any?, Any?> {
        // Batches are applied in the order batchesAffecting returns them. Each one receives the mask built for
        // that key by the batches before it, or f7.FieldMask.EMPTY for the first.
        val batches = (second as d7.MutationQueue).batchesAffecting(documents.keys)
        val masks = HashMap<Any?, Any?>()
        // The TreeMap keeps batch IDs sorted, so descendingMap below visits the highest batch ID
        // first.
        val keysByBatchId = TreeMap<Int, HashSet<e7.DocumentKey>>()
        val size = batches.size
        var i = 0
        while (i < size) {
            val batch = batches[i] as f7.MutationBatch
            i++
            for (key in batch.keys()) {
                // A key that a batch touches but that is not in documents is skipped, so it gets
                // neither a mask nor an overlay.
                val baseDocument = documents[key] as e7.MutableDocument? ?: continue
                // Example: for a key touched by batches 3 and 5, batch 3 starts from EMPTY and
                // batch 5 starts from the mask batch 3 returned, so masks ends with batch 5's
                // result.
                masks[key] = batch.applyToLocalView(baseDocument, if (masks.containsKey(key)) masks[key] as f7.FieldMask? else f7.FieldMask.EMPTY)
                val batchId = batch.batchId
                if (!keysByBatchId.containsKey(batchId)) {
                    keysByBatchId[batchId] = HashSet()
                }
                keysByBatchId[batchId]!!.add(key)
            }
        }
        // Each key's overlay is saved only under the highest batch ID that touched it, because
        // processed stops lower batches from writing it again. Example: a key in batches 3 and 5
        // is saved with batch 5, and batch 3's save leaves it out.
        val processed = HashSet<e7.DocumentKey>()
        for ((batchId, keys) in keysByBatchId.descendingMap()) {
            val overlays = HashMap<Any?, Any?>()
            for (key in keys) {
                if (!processed.contains(key)) {
                    // When calculateOverlayMutation returns null, no overlay is stored for that
                    // key, but the key is still marked processed, so lower batches don't store one
                    // either.
                    val mutation = f7.Mutation.calculateOverlayMutation(documents[key] as e7.MutableDocument?, masks[key] as f7.FieldMask?)
                    if (mutation != null) {
                        overlays[key] = mutation
                    }
                    processed.add(key)
                }
            }
            (third as d7.OverlayCache).saveOverlays(batchId, overlays)
        }
        // The returned masks cover every key a batch touched, including keys for which no overlay
        // mutation was saved.
        return masks
    }

    /** Runs [doRun] once; later calls return as soon as the first run has completed. */
    suspend fun runIfNeeded() {
        // This check outside the lock skips the mutex entirely once the run has completed.
        if ((second as kotlinx.coroutines.CompletableDeferred<*>).isCompleted) {
            return
        }
        val mutex = first as kotlinx.coroutines.sync.Mutex
        mutex.lock()
        try {
            // Checked again under the lock, because another caller may have finished doRun while
            // this one was waiting to lock.
            if ((second as kotlinx.coroutines.CompletableDeferred<*>).isCompleted) {
                return
            }
            // If doRun throws, the deferred stays incomplete and the finally block releases the
            // mutex, so the next call runs doRun again.
            doRun()
            (second as kotlinx.coroutines.CompletableDeferred<Any?>).complete(Unit)
        } finally {
            mutex.unlock()
        }
    }

    /** Picks a base URL from the lowest priority group, weighted at random and cached per group. */
    fun selectBaseUrl(baseUrls: List<*>): c1.BaseUrl? {
        val selectionsByGroup = third as HashMap<Any?, Any?>
        // Exclusions are applied first, so expired entries are pruned and excluded URLs never
        // reach the weighting.
        val candidates = applyExclusions(baseUrls)
        // With no candidates this returns null. With one candidate it returns that URL without
        // using the cache or the random source.
        if (candidates.size < 2) {
            return candidates.firstOrNull() as c1.BaseUrl?
        }
        // The group logic below relies on this sort placing the lowest priority first, with all
        // URLs of equal priority next to each other.
        Collections.sort(candidates, b1.MediaComparator(0))
        val priorityGroup = ArrayList<Pair<Any?, Int>>()
        // After sorting, the group is the leading run of candidates that share this priority.
        val lowestPriority = (candidates[0] as c1.BaseUrl).priority
        var index = 0
        // Example: priorities [1, 1, 2] make a group of the first two URLs. With [1, 2, 2], the
        // second URL ends a group of one, so the first URL is returned at once. When all URLs
        // share one priority, they all form the group.
        while (index < candidates.size) {
            val baseUrl = candidates[index] as c1.BaseUrl
            if (lowestPriority == baseUrl.priority) {
                priorityGroup.add(Pair(baseUrl.serviceLocation, baseUrl.weight))
                index++
                continue
            }
            if (priorityGroup.size == 1) {
                return candidates[0] as c1.BaseUrl
            }
            break
        }
        // The cache key is the group's (serviceLocation, weight) pairs. The same group composition therefore returns
        // the same pick until exclusions change the group.
        val cached = selectionsByGroup[priorityGroup] as c1.BaseUrl?
        if (cached == null) {
            // subList takes the first group-size candidates, which are the group's members because
            // the sort put them first.
            val group = candidates.subList(0, priorityGroup.size)
            var totalWeight = 0
            for (j in 0 until group.size) {
                totalWeight += (group[j] as c1.BaseUrl).weight
            }
            // Example: weights 1 and 3 give totalWeight 4. A draw of 0 picks the first URL, and
            // draws of 1 to 3 pick the second, because the cumulative sums are 1 and 4. A group
            // whose weights sum to zero or less makes nextInt throw IllegalArgumentException.
            val randomWeight = (fourth as Random).nextInt(totalWeight)
            var i = 0
            var cumulativeWeight = 0
            var selected: c1.BaseUrl
            while (true) {
                if (i >= group.size) {
                    selected = group.last() as c1.BaseUrl
                    break
                }
                selected = group[i] as c1.BaseUrl
                cumulativeWeight += selected.weight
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

    /**
     * Same route as invokeMethod, but the payload is message encoded by the MessageCodec in third,
     * and the reply handler is built with 0 instead of 1.
     */
    fun send(message: Serializable?, callback: ea.MessageReply?) {
        (second as ea.BinaryMessenger).send(
            first as String,
            (third as ea.MessageCodec).encodeMessage(message),
            if (callback == null) null else ea.ChannelReplyHandler(0, this, callback)
        )
    }

    /**
     * A null handler is passed to the messenger as null for the same channel name. The TaskQueue
     * overload is used only when fourth holds a queue.
     */
    fun setMessageHandler(handler: ea.MessageHandler?) {
        val channelName = first as String
        val taskQueue = fourth as u9.TaskQueue?
        val messenger = second as ea.BinaryMessenger
        if (taskQueue != null) {
            messenger.setMessageHandler(channelName, if (handler != null) o7.MultiRoleHandler(this, handler, 25, false) else null, taskQueue)
            return
        }
        messenger.setMessageHandler(channelName, if (handler != null) o7.MultiRoleHandler(this, handler, 25, false) else null)
    }

    /**
     * Differs from setMessageHandler only in the code given to MultiRoleHandler: 26 here, 25
     * there.
     */
    fun setMethodCallHandler(handler: ea.MethodCallHandler?) {
        val channelName = first as String
        val taskQueue = fourth as u9.TaskQueue?
        val messenger = second as ea.BinaryMessenger
        if (taskQueue != null) {
            messenger.setMessageHandler(channelName, if (handler != null) o7.MultiRoleHandler(this, handler, 26, false) else null, taskQueue)
            return
        }
        messenger.setMessageHandler(channelName, if (handler != null) o7.MultiRoleHandler(this, handler, 26, false) else null)
    }

    /**
     * Checks run in this order: parameters, both key byte holders, AES size, HMAC size, ID
     * requirement, then variant. Each failure is reported and returns null, so only the first
     * problem found is reported.
     */
    fun buildAesCtrHmacAeadKey(): AesCtrHmacAeadKey? {
        val parameters = first as AesCtrHmacAeadParameters?
        if (parameters != null) {
            val aesKeyBytes = second as AuthApiClient?
            if (aesKeyBytes != null) {
                val hmacKeyBytes = third as AuthApiClient?
                if (hmacKeyBytes != null) {
                    // Example: parameters with aesKeySize 32 and a second slot whose bytes are 16
                    // long report "AES key size mismatch" and return null before the HMAC size is
                    // looked at.
                    if (parameters.aesKeySize == (aesKeyBytes.value as ImmutableBytes).bytes.size) {
                        if (parameters.hmacKeySize == (hmacKeyBytes.value as ImmutableBytes).bytes.size) {
                            // fourth is the ID requirement; it must be present exactly when
                            // parameters.hasIdRequirement() reports one.
                            if (parameters.hasIdRequirement() && fourth == null) {
                                a1.ErrorReporter.report("Cannot create key without ID requirement with parameters with ID requirement")
                                return null
                            }
                            if (!parameters.hasIdRequirement() && fourth != null) {
                                a1.ErrorReporter.report("Cannot create key with ID requirement with parameters without ID requirement")
                                return null
                            }
                            val variant = parameters.variant
                            val outputPrefix: ImmutableBytes
                            // Variant NO_PREFIX takes OutputPrefixes.EMPTY_PREFIX without the ID, CRUNCHY and TINK build the prefix
                            // from the ID in fourth, and any other variant returns null.
                            if (variant == OutputPrefixVariant.NO_PREFIX) {
                                outputPrefix = OutputPrefixes.EMPTY_PREFIX
                            } else if (variant == OutputPrefixVariant.CRUNCHY) {
                                // CRUNCHY and TINK both build the prefix from the Int in fourth,
                                // each through its own OutputPrefixes function.
                                outputPrefix = OutputPrefixes.legacyPrefix(fourth as Int?)
                            } else {
                                if (variant != OutputPrefixVariant.TINK) {
                                    okhttp3.ProblemReporter.report("Unknown AesCtrHmacAeadParameters.Variant: " + variant.toString())
                                    return null
                                }
                                outputPrefix = OutputPrefixes.tinkPrefix(fourth as Int?)
                            }
                            // The same fourth value goes into the key, so the key carries the ID
                            // that was used to build its prefix.
                            return AesCtrHmacAeadKey(parameters, aesKeyBytes, hmacKeyBytes, outputPrefix, fourth as Int?)
                        }
                        a1.ErrorReporter.report("HMAC key size mismatch")
                        return null
                    }
                    a1.ErrorReporter.report("AES key size mismatch")
                    return null
                }
            }
            a1.ErrorReporter.report("Cannot build without key material")
        } else {
            a1.ErrorReporter.report("Cannot build without parameters")
        }
        return null
    }

    /**
     * Checks the key size, then the IV size in second, the variant in fourth and the tag size in
     * third. The first unset field is the one reported.
     */
    fun buildIvTagParameters(): AesIvTagParameters? {
        val keySize = first as Int?
        if (keySize != null) {
            if (second != null) {
                if (fourth != null) {
                    if (third != null) {
                        return AesIvTagParameters(keySize, second as Int, third as Int, fourth as OutputPrefixVariant)
                    }
                    a1.ErrorReporter.report("Tag size is not set")
                } else {
                    a1.ErrorReporter.report("Variant is not set")
                }
            } else {
                a1.ErrorReporter.report("IV size is not set")
            }
        } else {
            a1.ErrorReporter.report("Key size is not set")
        }
        return null
    }

    /**
     * Reads the same slots as buildIvTagParameters but checks the variant before the IV size. With
     * both unset, this reports "Variant is not set".
     */
    fun buildVariantIvTagParameters(): AesVariantIvTagParameters? {
        val keySize = first as Int?
        if (keySize != null) {
            if (fourth != null) {
                if (second != null) {
                    if (third != null) {
                        return AesVariantIvTagParameters(keySize, second as Int, third as Int, fourth as OutputPrefixVariant)
                    }
                    a1.ErrorReporter.report("Tag size is not set")
                } else {
                    a1.ErrorReporter.report("IV size is not set")
                }
            } else {
                a1.ErrorReporter.report("Variant is not set")
            }
        } else {
            a1.ErrorReporter.report("Key size is not set")
        }
        return null
    }

    /**
     * Requires KEM, KDF, AEAD and variant, checked in slot order from first to fourth. The first
     * null one is reported and null is returned.
     */
    fun buildHpkeParameters(): HpkeParameters? {
        val kem = first as HpkeKem?
        if (kem != null) {
            val kdf = second as HpkeKdf?
            if (kdf != null) {
                val aead = third as HpkeAead?
                if (aead != null) {
                    val variant = fourth as HpkeVariant?
                    if (variant != null) {
                        return HpkeParameters(kem, kdf, aead, variant)
                    }
                    a1.ErrorReporter.report("HPKE variant is not set")
                } else {
                    a1.ErrorReporter.report("HPKE AEAD parameter is not set")
                }
            } else {
                a1.ErrorReporter.report("HPKE KDF parameter is not set")
            }
        } else {
            a1.ErrorReporter.report("HPKE KEM parameter is not set")
        }
        return null
    }

    /**
     * An unset field is reported and gives null, while a value out of range throws. The checks run
     * as key size, tag size, hash type, variant, then the size limits.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters? {
        val keySize = first as Int?
        if (keySize != null) {
            if (second != null) {
                if (third != null) {
                    if (fourth != null) {
                        // Example: keySize 16 with tagSize 32 and SHA256 passes. tagSize 33 with
                        // SHA256 throws, and tagSize 9 throws whatever the hash.
                        if (keySize < 16) {
                            throw InvalidAlgorithmParameterException(
                                String.format("Invalid key size in bytes %d; must be at least 16 bytes", keySize)
                            )
                        }
                        val tagSize = second as Int
                        val hashType = third as HmacHashType
                        if (tagSize < 10) {
                            throw GeneralSecurityException(
                                String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
                            )
                        }
                        if (hashType == HmacHashType.SHA1) {
                            if (tagSize > 20) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                                )
                            }
                        } else if (hashType == HmacHashType.SHA224) {
                            if (tagSize > 28) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                                )
                            }
                        } else if (hashType == HmacHashType.SHA256) {
                            if (tagSize > 32) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                                )
                            }
                        } else if (hashType == HmacHashType.SHA384) {
                            if (tagSize > 48) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                                )
                            }
                        } else {
                            // A hash type outside the five handled here is reported and returns
                            // null instead of throwing.
                            if (hashType != HmacHashType.SHA512) {
                                a1.ErrorReporter.report("unknown hash type; must be SHA256, SHA384 or SHA512")
                                return null
                            }
                            if (tagSize > 64) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                                )
                            }
                        }
                        return HmacParameters(keySize, tagSize, fourth as HmacVariant, hashType)
                    }
                    a1.ErrorReporter.report("variant is not set")
                    return null
                }
                a1.ErrorReporter.report("hash type is not set")
                return null
            }
            a1.ErrorReporter.report("tag size is not set")
            return null
        }
        a1.ErrorReporter.report("key size is not set")
        return null
    }

    /**
     * Sets 12 directly, without the check setIvSizeBytes makes. 12 is one of the two values that
     * check accepts.
     */
    fun setDefaultIvSize() {
        second = 12
    }

    @Throws(GeneralSecurityException::class)
    fun setIvSizeBytes(ivSize: Int) {
        // Only 12 and 16 pass. For example, 8 throws and leaves second unchanged.
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize)
            )
        }
        second = ivSize
    }

    /**
     * Registering an equal parser again does nothing. A different parser under the same index
     * throws GeneralSecurityException and leaves the map in second unchanged.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser) {
        // The index combines the KeySerialization class with the parser's id, so two parsers with
        // the same id fall on the same entry.
        val index = ParserIndex(KeySerialization::class.java, parser.id)
        val parsers = second as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index.toString()
                )
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * LinkedHashSet.add returns false for a callback that is already present, so each callback is
     * registered with the dispatcher at most once, here with priority -1.
     */
    fun addCallback(callback: g3.BackCallback) {
        if ((fourth as LinkedHashSet<Any?>).add(callback)) {
            (second as g3.BackDispatcher).register(this, callback, -1)
        }
    }

    /**
     * Follows the same rules as registerKeyParser. It is indexed by the serializer's key class and
     * stored in first.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer) {
        val index = SerializerIndex(serializer.keyClass, KeySerialization::class.java)
        val serializers = first as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as KeySerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Deletes the rows for keys, then passes each key to the index manager as a NoDocument at
     * version NONE. An empty list returns before the database or the index manager is touched.
     */
    override fun removeAll(keys: ArrayList<*>) {
        if (keys.isEmpty()) {
            return
        }
        val encodedPaths = ArrayList<Any?>()
        var deletedDocuments: p6.ImmutableSortedMap = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
        val size = keys.size
        var i = 0
        while (i < size) {
            val key = keys[i] as e7.DocumentKey
            i++
            encodedPaths.add(a.PathUtils.encodePath(key.path))
            // insert's result is kept, so deletedDocuments is reassigned for each key.
            deletedDocuments = deletedDocuments.insert(key, e7.MutableDocument.newNoDocument(key, e7.SnapshotVersion.NONE))
        }
        val db = first as SqlitePersistence
        val emptyPrefix: List<*> = Collections.EMPTY_LIST
        val iterator = encodedPaths.iterator()
        // Delete in batches of at most 900 bound arguments.
        while (iterator.hasNext()) {
            // Example: 2000 keys run as three statements that bind 900, 900 and 200 paths.
            val args = ArrayList<Any?>(emptyPrefix)
            var j = 0
            while (iterator.hasNext() && j < 900 - emptyPrefix.size) {
                args.add(iterator.next())
                j++
            }
            val bindArgs = args.toArray()
            // The placeholder list is built from bindArgs.size, so the last, shorter batch gets
            // just as many question marks as it has paths.
            db.execute("DELETE FROM remote_documents WHERE path IN (" + k7.RepeatedText.repeat("?", bindArgs.size, ", ") + ")", *bindArgs)
        }
        (third as d7.IndexManager).updateEntries(deletedDocuments)
    }

    /**
     * Follows the same rules as registerKeyParser, but is indexed with MethodCall as the
     * serialization class and stored in fourth.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParser) {
        val index = ParserIndex(MethodCall::class.java, parser.id)
        val parsers = fourth as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as ParametersParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: " + index.toString()
                )
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Only priorities 0 and 1 are accepted. Any other value goes to throwIllegalArgument before
     * the set is touched.
     */
    fun addPrioritizedCallback(callback: g3.PrioritizedBackCallback, priority: Int) {
        if (priority != 1 && priority != 0) {
            uc.Preconditions.throwIllegalArgument(e7.StringUtil.withPrefix(priority, "Unsupported priority value: "))
            return
        }
        if ((fourth as LinkedHashSet<Any?>).add(callback)) {
            (second as g3.BackDispatcher).register(this, callback, priority)
        }
    }

    /**
     * Follows the same rules as registerKeySerializer, but is indexed by the parameters class with
     * MethodCall and stored in third.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializer) {
        val index = SerializerIndex(serializer.parametersClass, MethodCall::class.java)
        val serializers = third as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ParametersSerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: " + index.toString()
                )
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Writes one row per key with INSERT OR REPLACE, so adding a key that already exists replaces
     * its row. It then records the key's collection with the index manager in third, which must
     * already be set.
     */
    override fun add(document: e7.MutableDocument, readTime: e7.SnapshotVersion) {
        // The read time must differ from e7.SnapshotVersion.NONE, the value the message calls zero.
        d5.Util.hardAssert("Cannot add document to the RemoteDocumentCache with a read time of zero", readTime != e7.SnapshotVersion.NONE)
        // readTime fills the read_time columns, while the timestamps inside the proto come from
        // document.version.
        val key = document.key
        val timestamp = readTime.timestamp
        val serializer = (second as u9.LocalSerializer).remoteSerializer as h2.RemoteSerializer
        val builder: com.google.protobuf.MessageBuilder = i7.MaybeDocumentMessage.newBuilder()
        // Exactly one of three payloads is set on builder, chosen by document.isNoDocument(), document.isFoundDocument() or
        // the state checked below. Any other state throws NullPointerException.
        if (document.isNoDocument()) {
            val noDocumentBuilder: com.google.protobuf.MessageBuilder = i7.NoDocumentMessage.newBuilder()
            val name = serializer.encodeKey(key)
            noDocumentBuilder.copyOnWrite()
            i7.NoDocumentMessage.setName(noDocumentBuilder.instance as i7.NoDocumentMessage, name)
            val readTimeProto: TimestampMessage = h2.RemoteSerializer.encodeTimestamp(document.version.timestamp)
            noDocumentBuilder.copyOnWrite()
            i7.NoDocumentMessage.setReadTime(noDocumentBuilder.instance as i7.NoDocumentMessage, readTimeProto)
            val noDocument = noDocumentBuilder.build() as i7.NoDocumentMessage
            builder.copyOnWrite()
            i7.MaybeDocumentMessage.setNoDocument(builder.instance as i7.MaybeDocumentMessage, noDocument)
        } else if (document.isFoundDocument()) {
            val documentBuilder: com.google.protobuf.MessageBuilder = g8.DocumentMessage.newBuilder()
            val name = serializer.encodeKey(key)
            documentBuilder.copyOnWrite()
            g8.DocumentMessage.setName(documentBuilder.instance as g8.DocumentMessage, name)
            val fields = document.value.root().mapValue().fieldsMap()
            documentBuilder.copyOnWrite()
            g8.DocumentMessage.mutableFields(documentBuilder.instance as g8.DocumentMessage).putAll(fields)
            val updateTimeProto: TimestampMessage = h2.RemoteSerializer.encodeTimestamp(document.version.timestamp)
            documentBuilder.copyOnWrite()
            g8.DocumentMessage.setUpdateTime(documentBuilder.instance as g8.DocumentMessage, updateTimeProto)
            val foundDocument = documentBuilder.build() as g8.DocumentMessage
            builder.copyOnWrite()
            i7.MaybeDocumentMessage.setDocument(builder.instance as i7.MaybeDocumentMessage, foundDocument)
        } else {
            if (!h0.EnumCodes.same(document.type, 4)) {
                d5.Util.fail("Cannot encode invalid document %s", document)
                throw NullPointerException()
            }
            val unknownDocumentBuilder: com.google.protobuf.MessageBuilder = i7.UnknownDocumentMessage.newBuilder()
            val name = serializer.encodeKey(key)
            unknownDocumentBuilder.copyOnWrite()
            i7.UnknownDocumentMessage.setName(unknownDocumentBuilder.instance as i7.UnknownDocumentMessage, name)
            val versionProto: TimestampMessage = h2.RemoteSerializer.encodeTimestamp(document.version.timestamp)
            unknownDocumentBuilder.copyOnWrite()
            i7.UnknownDocumentMessage.setVersion(unknownDocumentBuilder.instance as i7.UnknownDocumentMessage, versionProto)
            val unknownDocument = unknownDocumentBuilder.build() as i7.UnknownDocumentMessage
            builder.copyOnWrite()
            i7.MaybeDocumentMessage.setUnknownDocument(builder.instance as i7.MaybeDocumentMessage, unknownDocument)
        }
        // The committed-mutations flag is set after the payload, for each of the three payload
        // kinds.
        val hasCommittedMutations = h0.EnumCodes.same(document.state, 2)
        builder.copyOnWrite()
        i7.MaybeDocumentMessage.setHasCommittedMutations(builder.instance as i7.MaybeDocumentMessage, hasCommittedMutations)
        // args follows the INSERT's column order: encoded path, segment count, read-time seconds
        // and nanos, type code, then the proto bytes.
        val args = arrayOfNulls<Any>(6)
        val proto: com.google.protobuf.JsonMessage = builder.build() as i7.MaybeDocumentMessage
        val db = first as SqlitePersistence
        args[0] = a.PathUtils.encodePath(key.path)
        // path_length holds the key's segment count. queryRemoteDocuments matches a collection's
        // documents by asking for one more than the collection's own count, so "rooms" with 1
        // segment matches "rooms/a" with 2.
        args[1] = key.path.segments.size
        args[2] = timestamp.seconds
        args[3] = timestamp.nanos
        args[4] = DocumentType.of(document).code
        args[5] = proto.toByteArray()
        db.execute(
            "INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, document_type, contents) VALUES (?, ?, ?, ?, ?, ?)",
            *args
        )
        (third as d7.IndexManager).addCollection(key.collectionPath())
    }

    /**
     * Accepts 16, 24 or 32 and stores it in first. Any other size throws and leaves first
     * unchanged. Kind 13 and every other kind apply the same check.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        when (kind) {
            13 -> {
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

    /**
     * Reads through getAll with one key. getAll puts an invalid document in place for every
     * requested key, so the cast finds a document even when no row exists.
     */
    override fun get(key: e7.DocumentKey): e7.MutableDocument {
        return getAll(Collections.singletonList(key))[key] as e7.MutableDocument
    }

    /**
     * Stores a tag size of 16 in third, whatever the kind.
     */
    fun setDefaultTagSize() {
        when (kind) {
            13 -> third = 16
            else -> third = 16
        }
    }

    /**
     * A classic query supplies its path directly. A pipeline must name a collection source, or the
     * hardAssert check is not met. Either way one collection is read with no row limit, only found
     * documents are kept, and the row filter is built from query and mutatedKeys.
     */
    override fun getDocumentsMatchingQuery(query: QueryOrPipeline, offset: e7.IndexOffset, mutatedKeys: Set<*>, context: QueryContext?): HashMap<Any?, Any?> {
        val collection: e7.ResourcePath
        if (query is b7.ClassicQuery) {
            collection = query.query.path
        } else {
            val collectionId = a.PathUtils.collectionPath((query as PipelineQuery).pipeline)
            d5.Util.hardAssert(
                "SQLiteRemoteDocumentCache.getDocumentsMatchingQuery receives pipeline without collection source.",
                collectionId != null
            )
            collection = e7.ResourcePath.fromString(collectionId)
        }
        val collections = Collections.singletonList(collection)
        val filter = d7.QueryRowFilter(4, query, mutatedKeys)
        return queryRemoteDocuments(collections, offset, Int.MAX_VALUE, DocumentType.FOUND_DOCUMENT, filter, context)
    }

    override fun setIndexManager(indexManager: d7.IndexManager) {
        third = indexManager
    }

    override fun getAll(collectionGroup: String, offset: e7.IndexOffset, limit: Int): Map<*, *> {
        // Each parent of collectionGroup reported by the index manager becomes the collection
        // parent/collectionGroup, read past offset.
        val parents = (third as d7.IndexManager).parentsOf(collectionGroup)
        val collections = ArrayList<e7.ResourcePath>(parents.size)
        for (parent in parents) {
            collections.add(parent.append(collectionGroup))
        }
        // No parents means no collections, so an empty map comes back without any query.
        if (collections.isEmpty()) {
            return Collections.EMPTY_MAP
        }
        // Each collection binds 9 arguments; large groups are queried in chunks of 100 collections.
        if (collections.size * 9 < 900) {
            return queryRemoteDocuments(collections, offset, limit, null, null, null)
        }
        val results = HashMap<Any?, Any?>()
        // Example: 250 collections are queried in chunks 0 to 100, 100 to 200 and 200 to 250, each
        // chunk with its own limit. The merged map can therefore hold up to three times limit
        // before the cut below.
        var from = 0
        while (from < collections.size) {
            val size = collections.size
            val to = from + 100
            results.putAll(queryRemoteDocuments(collections.subList(from, Math.min(size, to)), offset, limit, null, null, null))
            from = to
        }
        val comparator = e7.IndexOffset.DOCUMENT_COMPARATOR
        // Entries are sorted with e7.IndexOffset.DOCUMENT_COMPARATOR and cut to the first limit only when the chunks
        // together exceed limit; a smaller result is returned unsorted.
        if (results.size <= limit) {
            return results
        }
        val entries = ArrayList<Map.Entry<Any?, Any?>>(results.entries)
        Collections.sort(entries, EntryValueComparator(comparator, 2))
        val truncated = HashMap<Any?, Any?>()
        for (i in 0 until limit) {
            truncated[entries[i].key] = entries[i].value
        }
        return truncated
    }

    override fun onSuccess(response: com.google.android.gms.internal.firebase_auth_api.BackendResponse) {
        when (kind) {
            10 -> {
                val lookup = response as IdTokenResponse
                // Kind 10 sends a TokenFollowUpRequest request with the app and token. Every other kind sends a
                // withdraw request built from first and second.
                val request = TokenFollowUpRequest(second as l6.FirebaseApp, lookup.idToken, first as String)
                (fourth as AuthApiClient).send(request, third as com.google.android.gms.internal.firebase_auth_api.AuthCallback)
            }

            else -> {
                val lookup = response as IdTokenResponse
                // The withdraw request combines the fresh ID token with first and second. It is
                // posted to the withdraw endpoint with the client's API key, and results go
                // through a MultiRoleHandler that wraps the callback in third.
                val request = WithdrawMfaRequest(2, lookup.idToken, first as String, second as String)
                val client = (fourth as AuthApiClient).value as com.google.android.gms.internal.firebase_auth_api.BackendClient
                val callback = o7.MultiRoleHandler(this, third as com.google.android.gms.internal.firebase_auth_api.AuthCallback, 6, false)
                val endpoint = client.endpoint
                JsonPoster.post(
                    endpoint.url("/accounts/mfaEnrollment:withdraw", client.apiKey), request, callback, WithdrawMfaResponse(),
                    endpoint.config
                )
            }
        }
    }

    override fun getAll(keys: Iterable<*>): HashMap<Any?, Any?> {
        // Every requested key first maps to an invalid document, so keys with no row come back as
        // invalid documents instead of being absent.
        val results = HashMap<Any?, Any?>()
        val bindVars = ArrayList<Any?>()
        for (key in keys as Iterable<e7.DocumentKey>) {
            bindVars.add(a.PathUtils.encodePath(key.path))
            results[key] = e7.MutableDocument.newInvalidDocument(key)
        }
        val db = first as SqlitePersistence
        // head and tail are the text around each statement's IN list, argsHead is empty, and
        // remaining supplies the encoded paths that the statements bind.
        val longQuery = LongQuery()
        longQuery.statements = 0
        longQuery.db = db
        longQuery.head = "SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path IN ("
        longQuery.argsHead = Collections.EMPTY_LIST
        longQuery.tail = ") ORDER BY path"
        longQuery.remaining = bindVars.iterator()
        val backgroundQueue = k7.BackgroundQueue()
        // One statement runs per pass until every bound path in longQuery.remaining has been consumed.
        // With no keys the loop never runs and the map is returned as filled above.
        while ((longQuery.remaining as Iterator<*>).hasNext()) {
            // use closes each cursor after its rows, even if processing a row throws.
            longQuery.nextStatement().runQuery().use { cursor ->
                while (cursor.moveToNext()) {
                    processRowInBackground(backgroundQueue, results, cursor, null)
                }
            }
        }
        // Draining the queue before returning lets the queued row tasks finish writing into
        // results. The backfill then runs on the persistence in first.
        backgroundQueue.drain()
        (fourth as u9.LocalSerializer).backfill(first as SqlitePersistence)
        return synchronized(results) { results }
    }

    /**
     * Turns one packet into at most one bitmap cue. A CuesWithTiming is emitted on every path,
     * with an empty list when the packet is skipped or incomplete.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: t2.ParseOptions, output: Consumer<Any?>) {
        val buffer = first as u0.ByteReader
        // The reader's limit is offset + length and its position is offset, so it covers exactly
        // the given slice of data.
        buffer.reset(data, offset + length)
        buffer.setPosition(offset)
        val inflatedBuffer = second as u0.ByteReader
        val cueBuilder = third as b3.VobsubCueBuilder
        // The Inflater is created on the first packet and kept in fourth for the packets after it.
        if (fourth == null) {
            fourth = Inflater()
        }
        // When the data inflates, the reader switches to the inflated bytes. Otherwise it keeps
        // the raw slice.
        if (MediaUtil.inflate(buffer, inflatedBuffer, fourth as Inflater)) {
            buffer.reset(inflatedBuffer.data, inflatedBuffer.limit)
        }
        // Per-packet state is cleared here, while the palette and plane from the IDX text carry
        // over from packet to packet.
        cueBuilder.hasColors = false
        cueBuilder.area = null
        cueBuilder.evenFieldOffset = -1
        cueBuilder.oddFieldOffset = -1
        val packetSize = buffer.bytesLeft()
        val cue: t0.SubtitleCue?
        val packetStart = buffer.position
        // The first two bytes must equal the packet's size, or no cue is produced. Example: a
        // 100-byte packet must begin with the unsigned short 100.
        if (packetSize >= 2 && buffer.readUnsignedShort() == packetSize) {
            if (cueBuilder.palette == null) {
                Log.w("VobsubParser", "Skipping SPU (no palette)")
            } else if (!cueBuilder.hasPlane) {
                Log.w("VobsubParser", "Skipping SPU (no plane)")
            } else {
                // Walk the chain of control sequences that follows the pixel data.
                val baseOffset = buffer.position - 2
                // The second unsigned short is the offset of the first control sequence, counted
                // from the packet start that baseOffset holds.
                buffer.setPosition(buffer.readUnsignedShort() + baseOffset)
                var hasNext: Boolean
                do {
                    if (buffer.bytesLeft() < 4) {
                        hasNext = false
                    } else {
                        val sequenceStart = buffer.position
                        // Each sequence begins with two bytes that are skipped here, followed by
                        // the offset of the next sequence.
                        buffer.skipBytes(2)
                        val nextSequence = buffer.readUnsignedShort() + baseOffset
                        // A next offset equal to this sequence's start, or at or past buffer.limit,
                        // marks the last sequence.
                        hasNext = nextSequence != sequenceStart && nextSequence < buffer.limit
                        val end = if (hasNext) nextSequence else buffer.limit
                        var keepParsing = true
                        while (buffer.position < end && keepParsing) {
                            val colors = cueBuilder.colors
                            val command = buffer.readUnsignedByte()
                            keepParsing = when (command) {
                                // 255 ends the current sequence, and commands 0, 1 and 2 carry no
                                // data and are passed over.
                                255 -> false
                                0, 1, 2 -> true
                                3 -> {
                                    if (buffer.bytesLeft() < 2) {
                                        Log.w("VobsubParser", "Incomplete color command")
                                        false
                                    } else {
                                        val high = buffer.readUnsignedByte()
                                        val low = buffer.readUnsignedByte()
                                        // Each nibble indexes the palette. Example: bytes 0x12
                                        // then 0x34 give palette indexes 1, 2, 3 and 4 for
                                        // colors[3] down to colors[0].
                                        colors[3] = b3.VobsubCueBuilder.paletteColor(high shr 4, cueBuilder.palette)
                                        colors[2] = b3.VobsubCueBuilder.paletteColor(high and 0xf, cueBuilder.palette)
                                        colors[1] = b3.VobsubCueBuilder.paletteColor(low shr 4, cueBuilder.palette)
                                        colors[0] = b3.VobsubCueBuilder.paletteColor(low and 0xf, cueBuilder.palette)
                                        cueBuilder.hasColors = true
                                        true
                                    }
                                }

                                4 -> {
                                    if (buffer.bytesLeft() < 2) {
                                        Log.w("VobsubParser", "Incomplete alpha command")
                                        false
                                    } else if (!cueBuilder.hasColors) {
                                        // Alpha nibbles change colours that are already set, so an
                                        // alpha command before any colour command stops parsing of
                                        // this sequence.
                                        Log.w("VobsubParser", "Ignoring alpha command before color command")
                                        false
                                    } else {
                                        val high = buffer.readUnsignedByte()
                                        val low = buffer.readUnsignedByte()
                                        colors[3] = b3.VobsubCueBuilder.withAlpha(colors[3], high shr 4)
                                        colors[2] = b3.VobsubCueBuilder.withAlpha(colors[2], high and 0xf)
                                        colors[1] = b3.VobsubCueBuilder.withAlpha(colors[1], low shr 4)
                                        colors[0] = b3.VobsubCueBuilder.withAlpha(colors[0], low and 0xf)
                                        true
                                    }
                                }

                                5 -> {
                                    if (buffer.bytesLeft() < 6) {
                                        Log.w("VobsubParser", "Incomplete area command")
                                        false
                                    } else {
                                        val x1 = buffer.readUnsignedByte()
                                        val x2 = buffer.readUnsignedByte()
                                        val x3 = buffer.readUnsignedByte()
                                        val y1 = buffer.readUnsignedByte()
                                        val y2 = buffer.readUnsignedByte()
                                        val y3 = buffer.readUnsignedByte()
                                        // The six bytes pack four 12-bit values: x start, x end, y
                                        // start, y end. Right and bottom are end + 1, so both ends
                                        // are included. Example: x bytes 0x00, 0x10, 0x1F give
                                        // left 1 and right 32.
                                        cueBuilder.area = Rect(
                                            x1 shl 4 or (x2 shr 4), y1 shl 4 or (y2 shr 4),
                                            ((x2 and 0xf) shl 8 or x3) + 1, ((y2 and 0xf) shl 8 or y3) + 1
                                        )
                                        true
                                    }
                                }

                                6 -> {
                                    if (buffer.bytesLeft() < 4) {
                                        Log.w("VobsubParser", "Incomplete offsets command")
                                        false
                                    } else {
                                        // Both offsets count from packetStart. The -1 set by the
                                        // reset stays when no offsets command appears, and that
                                        // blocks the cue.
                                        cueBuilder.evenFieldOffset = buffer.readUnsignedShort()
                                        cueBuilder.oddFieldOffset = buffer.readUnsignedShort()
                                        true
                                    }
                                }

                                else -> {
                                    // An unknown command stops only this sequence. Parsing goes on
                                    // with the next sequence when the chain has one, and the same
                                    // holds after an incomplete command.
                                    e7.StringUtil.logWarning(command, "Unrecognized command: ", "VobsubParser")
                                    false
                                }
                            }
                        }
                        if (hasNext) {
                            buffer.setPosition(nextSequence)
                        }
                    }
                } while (hasNext)
            }
            // A cue needs a palette, a plane, colours, an area of at least 2 by 2 and both field
            // offsets. Without any of them the result is an empty cue list.
            if (cueBuilder.palette != null && cueBuilder.hasPlane && cueBuilder.hasColors) {
                val area = cueBuilder.area
                if (area != null && cueBuilder.evenFieldOffset != -1 && cueBuilder.oddFieldOffset != -1 && area.width() >= 2 && area.height() >= 2) {
                    val width = area.width()
                    val pixels = IntArray(area.height() * width)
                    val bitBuffer = u0.BitReader()
                    // Both passes decode into the same pixels array, starting at evenFieldOffset and then at oddFieldOffset.
                    buffer.setPosition(cueBuilder.evenFieldOffset + packetStart)
                    bitBuffer.load(buffer)
                    cueBuilder.decodeField(bitBuffer, true, area, pixels)
                    buffer.setPosition(cueBuilder.oddFieldOffset + packetStart)
                    bitBuffer.load(buffer)
                    cueBuilder.decodeField(bitBuffer, false, area, pixels)
                    val bitmap = Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888)
                    // Position, line and size are fractions of the plane. Example: an area at x 72
                    // and width 576 on a 720-wide plane gives position 0.1 and size 0.8.
                    val position = area.left.toFloat() / cueBuilder.planeWidth
                    val line = area.top.toFloat() / cueBuilder.planeHeight
                    val size = area.width().toFloat() / cueBuilder.planeWidth
                    val bitmapHeight = area.height().toFloat() / cueBuilder.planeHeight
                    cue = t0.SubtitleCue(
                        null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE, -Float.MAX_VALUE, size,
                        bitmapHeight, false, android.graphics.Color.BLACK, Int.MIN_VALUE, 0.0f, 0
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
        val cues: List<*> = if (cue != null) Collections.singletonList(cue) else Collections.EMPTY_LIST
        output.accept(t2.CuesWithTiming(-9223372036854775807L, 5000000L, cues))
    }

    /** Returns the base URLs whose service location and priority are not currently excluded. */
    fun applyExclusions(baseUrls: List<*>): ArrayList<Any?> {
        // Uses elapsedRealtime, so expiry values stored in first and second must be on that clock.
        // Every call also prunes expired entries from both maps.
        val nowMs = SystemClock.elapsedRealtime()
        val excludedServiceLocations = first as HashMap<Any?, Any?>
        removeExpired(nowMs, excludedServiceLocations)
        val excludedPriorities = second as HashMap<Any?, Any?>
        removeExpired(nowMs, excludedPriorities)
        val candidates = ArrayList<Any?>()
        for (i in 0 until baseUrls.size) {
            val baseUrl = baseUrls[i] as c1.BaseUrl
            // A base URL is dropped if either its service location or its priority is currently excluded.
            if (!excludedServiceLocations.containsKey(baseUrl.serviceLocation) && !excludedPriorities.containsKey(baseUrl.priority)) {
                candidates.add(baseUrl)
            }
        }
        return candidates
    }

    /** Builds the text with its verbatim, locale and link spans applied. */
    fun buildStyledText(): SpannableString? {
        // Without text in first this returns null. Spans are added in this order: one per
        // attribute, then the URL over the whole text, then the locale over the whole text.
        if (first == null) return null

        val styledText = SpannableString(first as String)
        val attributes = second as List<*>?
        if (attributes != null) {
            for (attribute in attributes as List<io.flutter.view.StringAttribute>) {
                // Attribute type ordinal 0 gets a verbatim TtsSpan and ordinal 1 a LocaleSpan
                // built from its tag. Any other ordinal is skipped.
                val type = h0.EnumCodes.ordinalOf(attribute.type)
                if (type != 0) {
                    if (type != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((attribute as io.flutter.view.LocaleStringAttribute).locale)
                    styledText.setSpan(LocaleSpan(locale), attribute.start, attribute.end, 0)
                    continue
                }
                styledText.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>(TtsSpan.TYPE_VERBATIM).build(), attribute.start, attribute.end, 0
                )
            }
        }

        // An empty or null URL or locale tag adds no span.
        val url = fourth as String?
        if (url != null && !url.isEmpty()) {
            styledText.setSpan(URLSpan(url), 0, (first as String).length, 0)
        }

        val localeTag = third as String?
        if (localeTag != null && !localeTag.isEmpty()) {
            val locale = Locale.forLanguageTag(localeTag)
            styledText.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return styledText
    }

    /** Applies the overlays to [documents] and returns the overlaid documents by key. */
    fun computeViews(documents: Map<*, *>, overlays: Map<*, *>, existenceStateChanged: Set<*>): HashMap<Any?, Any?> {
        val recalculateDocuments = HashMap<Any?, Any?>()
        val mutatedFields = HashMap<Any?, Any?>()
        for (document in documents.values as Collection<e7.MutableDocument>) {
            val key = document.key
            // A document whose existence changed, and that has no overlay or an f7.PatchMutation overlay, is
            // recalculated from the pending batches instead of using the stored overlay.
            val overlay = overlays[key] as f7.Overlay?
            if (existenceStateChanged.contains(key) && (overlay == null || overlay.mutation is f7.PatchMutation)) {
                recalculateDocuments[key] = document
                continue
            }
            if (overlay != null) {
                val mutation = overlay.mutation
                // The overlay's own field mask is stored as this document's mutated fields and is
                // also passed to applyToLocalView.
                mutatedFields[key] = mutation.getFieldMask()
                val fieldMask = mutation.getFieldMask()
                val now = Date()
                mutation.applyToLocalView(document, fieldMask, e6.Timestamp(now))
                continue
            }
            // Documents without an overlay get f7.FieldMask.EMPTY as their mask.
            mutatedFields[key] = f7.FieldMask.EMPTY
        }
        // Masks from recalculation are merged on top. A recalculated document that no pending
        // batch touched ends up with no mask entry.
        mutatedFields.putAll(recalculateAndSaveOverlays(recalculateDocuments))
        val result = HashMap<Any?, Any?>()
        for ((entryKey, entryValue) in documents) {
            val key = entryKey as e7.DocumentKey
            val value = entryValue as e7.MutableDocument
            val mask = mutatedFields[entryKey] as f7.FieldMask?
            val overlayedDocument = d7.OverlayedDocument()
            // Every input document gets an entry, and the mask is null only in the recalculation
            // case above.
            overlayedDocument.document = value
            overlayedDocument.mutatedFields = mask
            result[key] = overlayedDocument
        }
        return result
    }

    fun dispatchOnBackStarted(callback: g3.BackCallback, event: g3.BackEvent?) {
        val dispatcher = second as g3.BackDispatcher
        if (dispatcher.g == 0) {
            val backCallback = dispatcher.lastWithPriority(-1)
            dispatcher.inProgress = backCallback
            dispatcher.g = -1
            dispatcher.startedCallback = callback
            // The fragment manager work and the stored started event happen only when an event is
            // supplied.
            if (event != null) {
                if (backCallback != null) {
                    // For the callback found with priority -1, pending work in its fragment
                    // manager is cleared before a PrepareBackAction is enqueued.
                    val fragmentManager = backCallback.callback.fragmentManager as l0.FragmentManager
                    if (l0.FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                        Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + fragmentManager)
                    }
                    fragmentManager.clearPending()
                    fragmentManager.enqueueAction(l0.PrepareBackAction(fragmentManager), false)
                }
                val events = dispatcher.state
                val started = g3.BackStarted(event)
                // compareAndSet(null, ...) stores the started event only when no state is held
                // yet, so an event stored earlier is kept.
                events.compareAndSet(null, started)
            }
        }
    }

    /** Reads the initial data, under the coordinator lock when there are init tasks, and caches it. */
    suspend fun doRun() {
        val dataStore = fourth as e0.DataStore
        val initTasks = third as List<*>?
        val initData: state.StateValue
        // A null or empty task list reads the state directly. Otherwise the read runs inside the
        // coordinator's runLocked with an InitDataStep.
        if (initTasks != null && !initTasks.isEmpty()) {
            val coordinator: StoreCoordinator = dataStore.getCoordinator()
            initData = coordinator.runLocked(e0.InitDataStep(dataStore, this, null)) as state.StateValue
        } else {
            initData = e0.DataStore.readState(dataStore, false) as state.StateValue
        }
        // The state cache gets whichever value was read, so later readers see the initial data.
        dataStore.stateCache.update(initData)
    }

    fun queryRemoteDocuments(
        collections: List<*>,
        offset: e7.IndexOffset,
        limit: Int,
        documentType: DocumentType?,
        filter: d7.QueryRowFilter?,
        context: QueryContext?
    ): HashMap<Any?, Any?> {
        val readTime = offset.readTime.timestamp
        val documentKey = offset.documentKey
        // One SELECT per collection is repeated and joined with UNION, and a single ORDER BY and
        // LIMIT then apply to the combined rows. The limit caps the total, not each collection.
        // Rows qualify only when they come strictly after the offset's read time and document key.
        val sql = k7.RepeatedText.repeat(
            e7.StringUtil.append(
                StringBuilder("SELECT contents, read_time_seconds, read_time_nanos, document_type, path FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ? "),
                if (documentType == null) "" else " AND (document_type IS NULL OR document_type = ?) ",
                "AND (read_time_seconds > ? OR ( read_time_seconds = ? AND read_time_nanos > ?) OR ( read_time_seconds = ? AND read_time_nanos = ? and path > ?)) "
            ),
            collections.size, " UNION "
        )
        sql.append("ORDER BY read_time_seconds, read_time_nanos, path LIMIT ?")
        // Each collection binds 9 arguments, or 10 with a document type, and one extra slot at the
        // end holds the limit. Example: 2 collections with a type need 21 slots.
        val argsPerCollection = (if (documentType != null) 1 else 0) + 9
        val bindVars = arrayOfNulls<Any>(collections.size * argsPerCollection + 1)
        var i = 0
        for (path in collections as List<e7.ResourcePath>) {
            val prefixPath = a.PathUtils.encodePath(path)
            bindVars[i++] = prefixPath
            // The successor of the encoded prefix bounds the range of child paths.
            val successor = StringBuilder(prefixPath)
            val lastIndex = successor.length - 1
            val lastChar = successor[lastIndex]
            d5.Util.hardAssert("successor may only operate on paths generated by encode", lastChar == '\u0001')
            successor.setCharAt(lastIndex, lastChar + 1)
            bindVars[i++] = successor.toString()
            // Requiring one more segment than the collection keeps results to its direct documents
            // and leaves out documents in subcollections.
            bindVars[i++] = path.segments.size + 1
            if (documentType != null) {
                bindVars[i++] = documentType.code
            }
            // The read time is bound three times in seconds and twice in nanos, to fill the three
            // alternatives of the read-time condition, followed by the offset's encoded document
            // path.
            bindVars[i++] = readTime.seconds
            bindVars[i++] = readTime.seconds
            bindVars[i++] = readTime.nanos
            bindVars[i++] = readTime.seconds
            bindVars[i++] = readTime.nanos
            bindVars[i++] = a.PathUtils.encodePath(documentKey.path)
        }
        var rowsProcessed = 0
        bindVars[i] = limit
        val backgroundQueue = k7.BackgroundQueue()
        val results = HashMap<Any?, Any?>()
        val query: app.core.MultiHolder = (first as SqlitePersistence).query(sql.toString())
        query.setArgs(*bindVars)
        query.runQuery().use { cursor ->
            while (cursor.moveToNext()) {
                rowsProcessed++
                processRowInBackground(backgroundQueue, results, cursor, filter)
            }
        }
        // rowsRead counts every row SQLite returned, including rows the filter later drops inside
        // the tasks.
        if (context != null) {
            context.rowsRead += rowsProcessed
        }
        backgroundQueue.drain()
        (fourth as u9.LocalSerializer).backfill(first as SqlitePersistence)
        return synchronized(results) { results }
    }

    /**
     * Reads through the cache in first and overlays the documents with an empty existence-changed
     * set, so no document is recalculated from batches.
     */
    fun getDocumentsByKeys(keys: Iterable<*>): p6.ImmutableSortedMap {
        return computeOverlayMap((first as d7.RemoteDocumentCache).getAll(keys), HashSet<Any?>())
    }

    fun getDocumentsMatchingCollectionQuery(query: b7.Query, offset: e7.IndexOffset, context: QueryContext?): p6.ImmutableSortedMap {
        // Overlays for the collection come from third, limited by offset.largestBatchId. Their
        // keys are the mutated keys given to the remote read's row filter.
        val overlays = (third as d7.OverlayCache).getOverlaysForCollection(query.path, offset.largestBatchId)
        return mergeMatching(
            overlays,
            (first as d7.RemoteDocumentCache).getDocumentsMatchingQuery(b7.ClassicQuery(query), offset, overlays.keys, context),
            a1.DocumentMatcher(query, 9)
        )
    }

    fun getDocumentsMatchingPipeline(query: QueryOrPipeline, offset: e7.IndexOffset, context: QueryContext?): p6.ImmutableSortedMap? {
        val remoteDocumentCache = first as d7.RemoteDocumentCache
        val pipeline = (query as PipelineQuery).pipeline
        val serializer = pipeline.serializer
        val sourceType = a.PathUtils.sourceType(pipeline)
        val stages = pipeline.stages
        // A collection group source runs as one collection pipeline per parent, with each g7.CollectionGroupStage
        // stage replaced by a collection source for that path. A later result for the same key
        // replaces an earlier one.
        if (sourceType == b7.PipelineSourceType.COLLECTION_GROUP) {
            val collectionGroup: String?
            if (a.PathUtils.sourceType(pipeline) == b7.PipelineSourceType.COLLECTION_GROUP) {
                d5.Util.hardAssert("Pipeline source is CollectionGroup but stages are empty.", !stages.isEmpty())
                val firstStage = stages.first() as g7.PipelineStage
                collectionGroup = if (firstStage is g7.CollectionGroupStage) firstStage.collectionId else null
            } else {
                collectionGroup = null
            }
            d5.Util.hardAssert("Pipeline source type is COLLECTION_GROUP but is missing", collectionGroup != null)
            var results: p6.ImmutableSortedMap = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
            // Here fourth must be the index manager, while third is the overlay cache.
            for (parent in (fourth as d7.IndexManager).parentsOf(collectionGroup) as List<e7.ResourcePath>) {
                val collectionPath = parent.append(collectionGroup)
                // Replace the collection group source with a source for this collection.
                val collectionStages = ArrayList<Any?>(stages.size)
                val size = stages.size
                var i = 0
                while (i < size) {
                    var stage = stages[i] as g7.PipelineStage
                    i++
                    if (stage is g7.CollectionGroupStage) {
                        stage = g7.CollectionStage(collectionPath, serializer, g7.StageOptions.DEFAULT)
                    }
                    collectionStages.add(stage)
                }
                val collectionPipeline = y6.Pipeline(serializer, pipeline.options, collectionStages, null)
                // Each per-collection pipeline goes back through this method with a collection
                // source, so it takes the non-group path below. A later result for a key replaces
                // an earlier one.
                for (entry in getDocumentsMatchingPipeline(PipelineQuery(collectionPipeline), offset, context) as Iterable<Map.Entry<*, *>>) {
                    results = results.insert(entry.key as e7.DocumentKey, entry.value as e7.MutableDocument)
                }
            }
            return results
        }
        val largestBatchId = offset.largestBatchId
        val overlayCache = third as d7.OverlayCache
        val ordinal = a.PathUtils.sourceType(pipeline).ordinal
        val overlays: Map<*, *>
        // Source ordinal 0 reads overlays for the collection, and ordinal 3 reads them for the
        // named documents. Any other ordinal is reported and returns null.
        if (ordinal != 0) {
            if (ordinal != 3) {
                a1.ErrorReporter.reportValue(pipeline, "GetOverlaysForPipeline: Unrecognized pipeline source type for pipeline ")
                return null
            }
            val documentNames = Arrays.asList(*a.PathUtils.documentNames(pipeline))
            d5.Util.hardAssert("Pipeline source type is DOCUMENTS but is missing", documentNames != null)
            val keys = TreeSet<e7.DocumentKey>()
            for (documentName in documentNames) {
                keys.add(e7.DocumentKey(e7.ResourcePath.fromString(documentName)))
            }
            overlays = overlayCache.getOverlays(keys)
        } else {
            val collectionPath = a.PathUtils.collectionPath(pipeline)
            d5.Util.hardAssert("Pipeline source type is COLLECTION but is missing", collectionPath != null)
            overlays = overlayCache.getOverlaysForCollection(e7.ResourcePath.fromString(collectionPath), largestBatchId)
        }
        val sourceOrdinal = a.PathUtils.sourceType(pipeline).ordinal
        val remoteDocuments: MutableMap<Any?, Any?>
        if (sourceOrdinal != 0) {
            if (sourceOrdinal != 3) {
                a1.ErrorReporter.reportValue(pipeline, "Invalid pipeline source to execute offline: ")
                return null
            }
            val documentNames = Arrays.asList(*a.PathUtils.documentNames(pipeline))
            // Documents named in the pipeline are read by key through getAll, which takes no
            // offset.
            val keys = HashSet<e7.DocumentKey>()
            for (documentName in documentNames) {
                keys.add(e7.DocumentKey(e7.ResourcePath.fromString(documentName)))
            }
            remoteDocuments = remoteDocumentCache.getAll(keys)
        } else {
            remoteDocuments = remoteDocumentCache.getDocumentsMatchingQuery(query, offset, overlays.keys, context)
        }
        // The merge adds invalid documents for overlay keys that have no row, then keeps the ones
        // the pipeline matcher accepts.
        return mergeMatching(overlays, remoteDocuments, a1.DocumentMatcher(pipeline, 10))
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    fun getDocumentsMatchingQuery(query: QueryOrPipeline, offset: e7.IndexOffset, context: QueryContext?): p6.ImmutableSortedMap? {
        // Classic queries take one of three routes: a single document, a collection group across
        // all parents, or a plain collection. Anything else is handled as a pipeline.
        if (query is b7.ClassicQuery) {
            val target = query.query
            val isDocumentQuery = target.isDocumentQuery()
            val collectionGroup = target.collectionGroup
            val path = target.path
            if (isDocumentQuery) {
                val emptyDocuments = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
                val key = e7.DocumentKey(path)
                val overlay = (third as d7.OverlayCache).getOverlay(key)
                val document: e7.MutableDocument
                // With an overlay that is not f7.PatchMutation, the stored document is not read; the overlay
                // is applied to a fresh e7.MutableDocument.newInvalidDocument document.
                if (overlay != null && overlay.mutation !is f7.PatchMutation) {
                    document = e7.MutableDocument.newInvalidDocument(key)
                } else {
                    document = (first as d7.RemoteDocumentCache).get(key)
                }
                if (overlay != null) {
                    overlay.mutation.applyToLocalView(document, f7.FieldMask.EMPTY, e6.Timestamp(Date()))
                }
                // The result holds the document only when isFoundDocument() reports true after the overlay is
                // applied.
                return if (document.isFoundDocument()) emptyDocuments.insert(document.key, document) else emptyDocuments
            }
            if (collectionGroup != null) {
                d5.Util.hardAssert("Currently we only support collection group queries at the root.", path.isEmpty())
                var results: p6.ImmutableSortedMap = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
                for (parent in (fourth as d7.IndexManager).parentsOf(collectionGroup) as List<e7.ResourcePath>) {
                    val collectionPath = parent.append(collectionGroup)
                    // Each parent gets a copy of the query rebound to parent/collectionGroup that
                    // keeps its filters, order, limit and bounds. A later parent's result for a
                    // key replaces an earlier one.
                    val collectionQuery = b7.Query(
                        collectionPath, null, target.filters, target.orderBys, target.limit, target.limitType, target.startAt, target.endAt
                    )
                    for (entry in getDocumentsMatchingCollectionQuery(collectionQuery, offset, context)) {
                        results = results.insert(entry.key as e7.DocumentKey, entry.value as e7.MutableDocument)
                    }
                }
                return results
            }
            return getDocumentsMatchingCollectionQuery(target, offset, context)
        }
        return getDocumentsMatchingPipeline(query, offset, context)
    }

    fun computeOverlayMap(documents: Map<*, *>, existenceStateChanged: HashSet<*>): p6.ImmutableSortedMap {
        // Loads overlays for every document key, applies them through computeViews with the given
        // existence-changed set, and keeps each overlaid document while dropping its mask.
        val overlays = HashMap<Any?, Any?>()
        populateOverlays(overlays, documents.keys)
        var result: p6.ImmutableSortedMap = e7.DocumentCollections.EMPTY_DOCUMENT_MAP
        for ((key, value) in computeViews(documents, overlays, existenceStateChanged)) {
            result = result.insert(key as e7.DocumentKey, (value as d7.OverlayedDocument).document)
        }
        return result
    }

    fun getNativeLibraryFile(context: Context): File {
        // mapLibraryName turns "flutter" into the platform's file name, such as libflutter.so on
        // Android. The path is inside the app-private "lib" directory, which getDir creates when
        // needed, and the file itself is not checked for existence.
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), libraryName)
    }

    override fun onFailure(message: String) {
        // Both branches turn the message into a Status and pass it to the callback in third. Only
        // onSuccess behaves differently by kind.
        when (kind) {
            10 -> {
                val status: Status = d5.Util.statusFromMessage(message)
                (third as com.google.android.gms.internal.firebase_auth_api.AuthCallback).onFailure(status)
            }

            else -> {
                val status: Status = d5.Util.statusFromMessage(message)
                (third as com.google.android.gms.internal.firebase_auth_api.AuthCallback).onFailure(status)
            }
        }
    }
}
