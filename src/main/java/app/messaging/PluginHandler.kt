/*
 * Adapts one class to many unrelated roles: each constructor fixes an integer `kind` and stores a
 * role-specific object in `delegate`, and each method casts `delegate` to the one type that role
 * needs. Calling a method on an instance built by a different constructor fails with a
 * ClassCastException. The roles include registering Flutter method channels and answering
 * platform-view calls, parsing streamed HTTP function responses, folding document view changes,
 * updating a versioned state cell, and reading messaging preferences. The companion object keeps
 * two lazily created instances and converts org.json trees into plain lists and maps, which
 * `getStoredMessage` uses.
 */
package app.messaging

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.PointerIcon

import androidx.lifecycle.Observer
import androidx.lifecycle.PluginCallHandler
import androidx.lifecycle.LifecycleOwner

import appstate.AppContextHolder

import apps.AppRegistry

import atomics.StateCell

import authresult.TokenResult

import authstate.AuthHolder

import bridge.CallHandler
import bridge.KeyEventCodec
import bridge.MessageSender
import bridge.MethodCallCodec
import bridge.ScribeCodec

import changes.ChangeType
import changes.ViewChange

import remote.cache.SqliteRemoteDocumentCache

import checks.Checks

import clock.ClockSync

import closing.Closer

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.firebase_auth_api.MethodCall
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

import config.Settings

import core.IndexedRunnable
import app.core.MultiHolder

import dart.MessengerSource

import errors.UnexpectedStateError

import failures.Failures

import fragments.DialogScreen
import fragments.FragmentController
import fragments.LaunchedRecord

import functions.ErrorCode
import functions.FunctionsError
import functions.StreamListener

import futures.Failure
import futures.FutureBase

import headers.HeaderListBuilder

import helpers.Helpers

import inject.ContextSource
import inject.ValueSource

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.PlatformViewController

import items.Item

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

import lists.ListOps

import flowsupport.Markers

import local.BackgroundTask
import local.TransactionRunner

import media.MediaTimer

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import platformview.CallResult
import platformview.CreationRequest
import platformview.TouchEvent

import result.ActivityOutcome
import result.ResultCallback

import sequences.LineSequence
import sequences.OnceSequence

import serialization.ValueDecoder

import signin.ParcelWriter
import signin.ResultBinder
import signin.ServiceProxyBase
import signin.SignInApi
import signin.SignInClient
import signin.SignInServiceProxy

import signinoptions.SignInRequest

import state.ClosedState
import state.DataState
import state.EmptyState
import state.PendingState
import state.StateValue

import strings.StringFormatting
import strings.StringOps

import viewchannel.ChannelHost

import views.HostView

import viewsupport.CompactMap
import viewsupport.PointerView

import work.ResultFuture

/**
 * Implements several callback interfaces at once, but only the one that matches the constructor
 * used gives a meaningful result, because every override casts `delegate` to its own expected
 * type.
 */
class PluginHandler :
    BackgroundTask, CallHandler, ValueSource, RemoteCall, Observer,
    ResultCallback, Continuation<Any?, Any?>,
    Callback {

    /**
     * Set once by every constructor; only `toString` branches on it (4 and 15), and the int
     * constructors also use it to pick the initial delegate.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the untyped state for the chosen role; it is mutable so that `prefs` can fill a null
     * delegate with SharedPreferences on first use.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Picks the channel by kind: 13 gives "flutter/scribe" with ScribeCodec and handler tag 11, 14
     * gives "flutter/spellcheck" with tag 12, and any other value, such as 7, gives
     * "flutter/mousecursor" with tag 9; `delegate` stays null.
     */
    constructor(messenger: MessengerSource, kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            13 -> {
                val handler = PluginCallHandler(this, 11)
                val channel = SqliteRemoteDocumentCache(messenger, "flutter/scribe", ScribeCodec.instance, null, 24)
                channel.setMethodCallHandler(handler)
            }
            14 -> {
                val handler = PluginCallHandler(this, 12)
                val channel = SqliteRemoteDocumentCache(messenger, "flutter/spellcheck", MethodCallCodec.instance, null, 24)
                channel.setMethodCallHandler(handler)
            }
            else -> {
                val handler = PluginCallHandler(this, 9)
                val channel = SqliteRemoteDocumentCache(messenger, "flutter/mousecursor", MethodCallCodec.instance, null, 24)
                channel.setMethodCallHandler(handler)
            }
        }
    }

    /**
     * Keeps the options as the delegate so that `accept` can write them into the outgoing parcel.
     */
    constructor(api: SignInApi, options: SignInRequest) {
        kind = 22
        delegate = options
    }

    /**
     * Loads the sign-in store first, then looks up the options JSON only when a default account
     * key exists, using a key derived from that account.
     */
    constructor(context: Context) {
        kind = 0
        val store = SignInStore.getInstance(context)
        delegate = store
        store.load()
        val accountKey = store.getValue("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountKey)) {
            val optionsJson = store.getValue(SignInStore.keyFor("googleSignInOptions", accountKey))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.fromJson(optionsJson)
                } catch (e: JSONException) {
                    // stored options that fail to parse are ignored
                }
            }
        }
    }

    /**
     * Chooses an empty delegate by kind: 4 gives the list that `appendParam` fills, 16 a StateCell
     * starting at EmptyState for `getState` and `update`, 28 null so that `prefs` opens
     * preferences lazily, and any unlisted kind a HashMap that `mergeChange` uses.
     */
    constructor(kindValue: Int) {
        kind = kindValue
        delegate = when (kindValue) {
            4 -> ArrayList<Any>()
            5 -> AtomicLong()
            16 -> StateCell(EmptyState.instance)
            17 -> SparseArray<Any>()
            28 -> null
            else -> HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 20 wraps the flag in an AtomicBoolean.
     */
    constructor(initial: Boolean) {
        kind = 20
        delegate = AtomicBoolean(initial)
    }

    /**
     * Copies the builder's alternating name and value entries into an array, which `toString`
     * prints as "name: value" lines under kind 15.
     */
    constructor(builder: HeaderListBuilder) {
        kind = 15
        val namesAndValues = builder.namesAndValues
        delegate = namesAndValues.toTypedArray()
    }

    /**
     * Kind 10 keeps the "flutter/keyevent" channel itself as the delegate, unlike the kind
     * constructor above, which only registers its channels.
     */
    constructor(sender: MessageSender) {
        kind = 10
        delegate = SqliteRemoteDocumentCache(sender, "flutter/keyevent", KeyEventCodec.instance, null, 23)
    }

    /**
     * Lets a caller store any delegate under any kind, which is how roles such as StreamListener,
     * DialogScreen, ChannelHost or StateCell reach the methods that cast to them.
     */
    constructor(target: Any?, kindValue: Int) {
        kind = kindValue
        delegate = target
    }

    /**
     * Kind 6 holds a list; `withFilter` builds new instances through this constructor.
     */
    constructor(list: List<*>) {
        kind = 6
        delegate = list
    }

    companion object {
        /**
         * Filled by `fromContext` with the instance backed by the sign-in store.
         */
        @JvmField
        var storageInstance: PluginHandler? = null

        /**
         * Filled by `getInstance` with a kind-28 instance whose `prefs` getter opens the messaging
         * preferences.
         */
        @JvmField
        var sharedInstance: PluginHandler? = null

        /**
         * Stores the application context rather than the caller's context, so the cached instance
         * does not hold an Activity; only the first call's context is used, and later calls return
         * the same instance.
         */
        @JvmStatic
        @Synchronized
        fun fromContext(context: Context): PluginHandler {
            val appContext = context.applicationContext
            synchronized(PluginHandler::class.java) {
                var instance = storageInstance
                if (instance == null) {
                    instance = PluginHandler(appContext)
                    storageInstance = instance
                }
                return instance
            }
        }

        /**
         * Creates the instance lazily on first call and returns the cached one afterwards.
         */
        @JvmStatic
        fun getInstance(): PluginHandler {
            return sharedInstance ?: PluginHandler(28).also { sharedInstance = it }
        }

        // digits, '#' and '*'
        @JvmStatic
        fun isDialChar(c: Int): Boolean {
            // Compares code points, so the caller passes a character's integer code: 48..57 cover
            // '0' to '9', 35 is '#' and 42 is '*'.
            return c in 48..57 || c == 35 || c == 42
        }

        /**
         * Recurses with `toMap` so that nested arrays and objects at any depth become ArrayList
         * and HashMap; all other values are added unchanged, in index order.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toList(array: JSONArray): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            for (i in 0 until array.length()) {
                var value: Any? = array[i]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                result.add(value)
            }
            return result
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                var value: Any? = json[key]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map
        }
    }

    /**
     * Reports to the StreamListener in `delegate`: a non-2xx status gives exactly one onError,
     * while a 2xx status streams the body as events through onMessage.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = delegate as StreamListener
        val status = response.code
        val body: ResponseBody? = response.body
        // a failed status is reported once and ends the call; the body is not streamed
        run validation@{
            // A status outside 200..299, for example 500, goes down the error path and the body is
            // never streamed.
            if (status < 200 || status >= 300) {
                var rawResponse = ""
                // Only a 404 whose Content-Type subtype is "html" gets the "URL not found" message
                // and a code derived from the status; a missing or unparsable header gives a null
                // media type and falls through to JSON parsing.
                if (status == 404) {
                    val contentType = response.header("Content-Type") ?: ""
                    val mediaType = try {
                        contentType.toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (mediaType?.subtype == "html") {
                        val errorMessage = StringFormatting.tidy("URL not found. Raw response: ${body?.string()}")
                        val code = Helpers.codeForStatus(status)
                        callback.onError(FunctionsError(errorMessage, code, null))
                        return
                    }
                }
                // A null body leaves `rawResponse` as "", so the JSON constructor below throws and
                // the caller gets the "Unexpected Response" error.
                if (body != null) {
                    rawResponse = body.string()
                }
                val details: Any?
                try {
                    // Takes the decoded value of the top-level "error" field as both the message
                    // text and the details of the INTERNAL error.
                    val jsonObj = JSONObject(rawResponse)
                    details = ValueDecoder.decode(jsonObj.opt("error"))
                } catch (e2: Throwable) {
                    callback.onError(FunctionsError(
                        "${e2.message} Unexpected Response:\n$rawResponse ",
                        ErrorCode.INTERNAL,
                        e2
                    ))
                    return
                }
                callback.onError(FunctionsError(
                    details.toString(),
                    ErrorCode.INTERNAL,
                    details
                ))
                return
            }
        }

        // A successful status with no body still ends with one onError and nothing is read.
        val stream: InputStream = body?.source()?.inputStream() ?: run {
            callback.onError(FunctionsError(
                "Response body is null",
                ErrorCode.INTERNAL,
                null
            ))
            return
        }

        val reader = BufferedReader(InputStreamReader(stream))
        try {
            try {
                // "data:" and "result:" lines are collected until a blank line ends the event
                val sb = StringBuilder()
                // Each line the sequence yields is checked in turn; lines that start with neither
                // prefix, such as "event: x", are skipped.
                val iterator = OnceSequence(LineSequence(reader, 4)).iterator()
                while (iterator.hasNext()) {
                    val line = iterator.next()
                    // A blank line emits whatever has gathered, even an empty string, and then
                    // resets the buffer; for example "data: a", "data: b" and "" emit "a\nb\n".
                    if (StringOps.isBlank(line)) {
                        callback.onMessage(sb.toString())
                        sb.setLength(0)
                        continue
                    }
                    val content: String
                    if (line.startsWith("data:")) {
                        content = StringOps.removePrefix(line, "data:")
                    } else {
                        if (!line.startsWith("result:")) {
                            continue
                        }
                        content = StringOps.removePrefix(line, "result:")
                    }
                    // The payload after the prefix is trimmed and then ends with a newline, so
                    // "result:  {}" contributes "{}\n".
                    sb.append(StringOps.trim(content).toString())
                    sb.append("\n")
                }
                // Flushes a final event that the stream ended without a blank line for.
                if (sb.length > 0) {
                    callback.onMessage(sb.toString())
                }
            } catch (e: Exception) {
                val error = e.message ?: "Error reading stream"
                callback.onError(FunctionsError(
                    error,
                    ErrorCode.INTERNAL,
                    e
                ))
            }
        } catch (e: Throwable) {
            // Reached only by Throwables that the inner catch does not handle, such as Errors or
            // throws from the listener's onError; the reader is closed with that throwable
            // attached before it propagates.
            try {
                throw e
            } finally {
                Closer.closeFinally(reader, e)
            }
        }
        // The normal path closes the reader here after all events have been delivered.
        reader.close()
    }

    /**
     * Builds the binder request in a fixed order (interface token, result binder, options) because
     * the receiving side reads the parcel fields back in the same order; the ResultBinder
     * completes the given TaskCompletionSource when the reply arrives.
     */
    override fun accept(client: Any?, source: Any?) {
        val options = delegate as SignInRequest
        val serviceClient: com.google.android.gms.common.internal.ServiceClient = client as SignInClient
        val taskSource = source as TaskCompletionSource<*>
        val binder = ResultBinder(taskSource, 1)
        val proxy: ServiceProxyBase = serviceClient.getService() as SignInServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        parcel.writeStrongBinder(binder)
        ParcelWriter.writeParcelable(parcel, options)
        proxy.transact(parcel, 1)
    }

    /**
     * Timeouts surface as InterruptedIOException (SocketTimeoutException is a subclass), so they
     * map to DEADLINE_EXCEEDED; every other I/O failure maps to INTERNAL, and the code's name is
     * used as the message.
     */
    override fun onFailure(call: Call, e: IOException) {
        val code = if (e is InterruptedIOException) {
            ErrorCode.DEADLINE_EXCEEDED
        } else {
            ErrorCode.INTERNAL
        }
        (delegate as StreamListener).onError(FunctionsError(
            code.name,
            code,
            e
        ))
    }

    /**
     * A null owner or a fragment that does not show a dialog makes this a no-op; a dialog fragment
     * without a view throws instead of showing an empty dialog.
     */
    override fun onChanged(o: Any?) {
        val owner = o as LifecycleOwner?
        val fragment = delegate as DialogScreen
        // Once a dialog-showing fragment has a view owner, its view becomes the dialog's content.
        if (owner != null && fragment.showsDialog) {
            val view = fragment.view ?: throw IllegalStateException("Fragment $fragment did not return a View from onCreateView() or this was called before onCreateView().")
            fragment.dialog?.setContentView(view)
        }
    }

    /**
     * Builds the name-to-icon table once and stores it on ChannelHost, so later calls reuse it;
     * several names share one icon, for example "move" and "allScroll", or "noDrop" and
     * "forbidden".
     */
    fun setPointerIcon(cursorValue: String) {
        val cursorHolder = delegate as ChannelHost
        val cursor = cursorHolder.view as PointerView
        val defaultCode: Int = PointerIcon.TYPE_ARROW
        // cursor names mapped to PointerIcon system types, built once
        if (ChannelHost.cursorCodes == null) {
            val codes = CompactMap<String, Int>(0)
            codes.put("alias", PointerIcon.TYPE_ALIAS)
            val allScrollCode: Int = PointerIcon.TYPE_ALL_SCROLL
            codes.put("allScroll", allScrollCode)
            codes.put("basic", defaultCode)
            codes.put("cell", PointerIcon.TYPE_CELL)
            codes.put("click", PointerIcon.TYPE_HAND)
            codes.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            codes.put("copy", PointerIcon.TYPE_COPY)
            val forbiddenCode: Int = PointerIcon.TYPE_NO_DROP
            codes.put("forbidden", forbiddenCode)
            codes.put("grab", PointerIcon.TYPE_GRAB)
            codes.put("grabbing", PointerIcon.TYPE_GRABBING)
            codes.put("help", PointerIcon.TYPE_HELP)
            codes.put("move", allScrollCode)
            codes.put("none", PointerIcon.TYPE_NULL)
            codes.put("noDrop", forbiddenCode)
            codes.put("precise", PointerIcon.TYPE_CROSSHAIR)
            codes.put("text", PointerIcon.TYPE_TEXT)
            val horizontalCode: Int = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW
            codes.put("resizeColumn", horizontalCode)
            val verticalCode: Int = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW
            codes.put("resizeDown", verticalCode)
            val diagonalRightCode: Int = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
            // Down-left and up-right lie on the same diagonal, so both use the top-right diagonal
            // arrow, and down-right and up-left both use the top-left one.
            codes.put("resizeDownLeft", diagonalRightCode)
            val diagonalLeftCode: Int = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW
            codes.put("resizeDownRight", diagonalLeftCode)
            codes.put("resizeLeft", horizontalCode)
            codes.put("resizeLeftRight", horizontalCode)
            codes.put("resizeRight", horizontalCode)
            codes.put("resizeRow", verticalCode)
            codes.put("resizeUp", verticalCode)
            codes.put("resizeUpDown", verticalCode)
            codes.put("resizeUpLeft", diagonalLeftCode)
            codes.put("resizeUpRight", diagonalRightCode)
            codes.put("resizeUpLeftDownRight", diagonalLeftCode)
            codes.put("resizeUpRightDownLeft", diagonalRightCode)
            codes.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            codes.put("wait", PointerIcon.TYPE_WAIT)
            codes.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            codes.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            ChannelHost.cursorCodes = codes
        }
        // An unknown name such as "foo" falls back to the arrow code stored under "basic".
        val cursorCode = ChannelHost.cursorCodes.getOrDefault(cursorValue, defaultCode)
        // The context comes from casting the same view to HostView, so the view must implement
        // both types.
        cursor.setPointerIcon(PointerIcon.getSystemIcon(
            (cursor as HostView).context,
            cursorCode
        ))
    }

    // folds a new change for a document into the change already recorded for it
    fun mergeChange(change: ViewChange) {
        val doc = change.document
        val key = doc.key
        val changes = delegate as HashMap<Any?, Any?>
        // The first change seen for a key is stored as it is.
        val previous = changes[key] as ViewChange? ?: run {
            changes[key] = change
            return
        }
        val prevType = previous.type
        val newType = change.type
        // Branches are tried in order and the first match wins: ADDED then MODIFIED stays ADDED
        // with the new document, ADDED then REMOVED drops the key, REMOVED then ADDED becomes
        // MODIFIED, MODIFIED then REMOVED keeps the earlier document, and METADATA after METADATA
        // takes the new change.
        when {
            newType != ChangeType.ADDED && prevType == ChangeType.METADATA -> changes[key] = change
            newType == ChangeType.METADATA && prevType != ChangeType.REMOVED -> changes[key] = ViewChange(prevType, doc)
            newType == ChangeType.MODIFIED && prevType == ChangeType.MODIFIED -> changes[key] = ViewChange(ChangeType.MODIFIED, doc)
            newType == ChangeType.MODIFIED && prevType == ChangeType.ADDED -> changes[key] = ViewChange(ChangeType.ADDED, doc)
            newType == ChangeType.REMOVED && prevType == ChangeType.ADDED -> changes.remove(key)
            newType == ChangeType.REMOVED && prevType == ChangeType.MODIFIED -> changes[key] = ViewChange(ChangeType.REMOVED, previous.document)
            newType == ChangeType.ADDED && prevType == ChangeType.REMOVED -> changes[key] = ViewChange(ChangeType.MODIFIED, doc)
            else -> {
                // Pairs outside those rules, such as ADDED after ADDED, end in a failure rather
                // than a merge.
                Failures.fail("Unsupported combination of changes %s after %s", newType, prevType)
                throw NullPointerException()
            }
        }
    }

    /**
     * Appends "key=value" to the kind-4 list; a null key or value is written as the text "null".
     */
    fun appendParam(value: Any?, key: String?) {
        (delegate as ArrayList<Any?>).add("$key=$value")
    }

    /**
     * Reads the kind-16 cell that `update` writes.
     */
    fun getState(): StateValue {
        return (delegate as StateCell).get() as StateValue
    }

    /**
     * Builds a new MultiHolder from the context source on every call; nothing is cached.
     */
    override fun get(): Any {
        val ctx = (delegate as ContextSource).value as Context
        return MultiHolder(ctx, Helpers(), Settings(20), 26)
    }

    /**
     * Returns {"message": data}, where data is the JSON stored under the token converted to a map,
     * with "to" set to the token; a missing entry or malformed JSON gives null.
     */
    fun getStoredMessage(token: String): HashMap<String, Any>? {
        val messageStr = prefs.getString(token, null) ?: return null
        return try {
            val result = HashMap<String, Any>(1)
            val data = toMap(JSONObject(messageStr))
            data["to"] = token
            result["message"] = data
            result
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Matches results to requests in first-in, first-out order by taking the oldest launched
     * record; an empty queue or a fragment that can no longer be found logs a warning and drops
     * the result.
     */
    override fun onActivityResult(o: Any?) {
        val activityResult = o as ActivityOutcome
        val controller = delegate as FragmentController
        val entry = controller.launchedIntentSenders.pollFirst() as LaunchedRecord? ?: run {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = entry.who
        val index = entry.requestCode
        val fragment = controller.fragmentStore.findByWho(who) ?: run {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverResult(index, activityResult.resultCode, activityResult.data)
    }

    /**
     * The arguments come in the reverse order of PackageManager.getPackageInfo; an unknown package
     * throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return (delegate as Context).packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Opens the messaging preferences from the app-wide context the first time `delegate` is null,
     * and caches them there; a delegate of any other type fails the cast.
     */
    val prefs: SharedPreferences
        get() {
            if (delegate == null) {
                val ctx = AppContextHolder.context
                delegate = ctx.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE)
            }
            return delegate as SharedPreferences
        }

    fun syncClock() {
        val timer = delegate as MediaTimer
        // Reads `hasTime` and `time` under the same lock so that they match; without a time the
        // fixed fallback constant is stored instead.
        val currentTime = synchronized(ClockSync.lock) {
            if (ClockSync.hasTime) ClockSync.time else -9223372036854775807L
        }
        timer.syncedTime = currentTime
        timer.refresh(true)
    }

    /**
     * Returns a new kind-6 instance around the combined list and does not change this instance's
     * `delegate`.
     */
    fun withFilter(entry: Item): PluginHandler {
        val list = delegate as List<Any?>
        val filtered = ListOps.combine(list, entry)
        return PluginHandler(filtered)
    }

    /**
     * Deletes the stored message and then its "id," entry from the comma-separated list; for
     * example, removing "b" turns "a,b,c," into "a,c,".
     */
    fun removeNotificationId(messageId: String) {
        prefs.edit().remove(messageId).apply()
        val ids = prefs.getString("notification_ids", "")!!
        if (!ids.isEmpty()) {
            prefs.edit().putString("notification_ids", ids.replace("$messageId,", "")).apply()
        }
    }

    /**
     * Runs the kind-12 IndexedRunnable that wraps this instance inside a transaction named "build
     * overlays".
     */
    override fun run() {
        (delegate as TransactionRunner).runInTransaction("build overlays", IndexedRunnable(this, 12))
    }

    /**
     * Completes the future only if it has no value yet; if another result was set first, the
     * compare-and-set fails and this exception is dropped.
     */
    fun setError(e: Exception) {
        val future = delegate as ResultFuture
        val failure = Failure(e)
        if (FutureBase.atomicHelper.compareAndSetValue(future, null, failure)) {
            FutureBase.complete(future)
        }
    }

    // replaces the stored state unless it is closed or already newer
    fun update(newValue: StateValue) {
        val cell = delegate as StateCell
        var currentState: Any?
        var newState: Any?
        do {
            currentState = cell.get()
            val currentValue = currentState as StateValue?
            newState = currentValue
            if (currentValue is PendingState || currentValue == EmptyState.instance) {
                newState = newValue
            } else if (currentValue is DataState) {
                if (newValue.version > currentValue.version) {
                    newState = newValue
                }
            } else if (currentValue !is ClosedState) {
                throw UnexpectedStateError()
            }
        } while (!cell.compareAndSet(currentState ?: Markers.NULL_MARKER, newState ?: Markers.NULL_MARKER))
    }

    /**
     * Reading the result of a failed task throws, so the failure passes through the continuation;
     * otherwise it signs in with the non-empty token on the auth instance for the app named by the
     * delegate.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenResult = task.result as TokenResult
        val auth = FirebaseAuth.getInstance(AppRegistry.getApp((delegate as AuthHolder).appName))
        val token = tokenResult.token
        Checks.requireNotEmpty(token)
        return auth.signInWithCustomToken(token, null)
    }

    override fun toString(): String {
        return when (kind) {
            4 -> (delegate as ArrayList<*>).toString()
            15 -> {
                val sb = StringBuilder()
                val arr = delegate as Array<String>
                for (i in 0 until arr.size / 2) {
                    sb.append(arr.getOrNull(i * 2)).append(": ").append(arr.getOrNull(i * 2 + 1)).append("\n")
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Holds both this object's monitor and the store's lock while it clears every key; apply
     * writes to disk in the background.
     */
    @Synchronized
    fun clearPrefs() {
        val store = delegate as SignInStore
        val reentrantLock: ReentrantLock = store.lock
        reentrantLock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun onMethodCall(call: MethodCall, result: CallResult) {
        val host = delegate as ChannelHost
        // With no controller attached, the method returns without replying to `result`.
        val controller = host.controller as PlatformViewController? ?: return
        val method = call.method as String

        when (method) {
            "create" -> {
                val params = call.arguments as Map<*, *>
                // The "params" bytes are optional and wrapped without copying; without them the
                // request carries null.
                val paramsBuffer = if (params.containsKey("params")) {
                    ByteBuffer.wrap(params["params"] as ByteArray)
                } else null
                try {
                    val viewParams = CreationRequest(
                        params["id"] as Int,
                        params["viewType"] as String,
                        0.0, 0.0, 0.0, 0.0,
                        params["direction"] as Int,
                        0,
                        paramsBuffer
                    )
                    (host.controller as PlatformViewController).create(viewParams)
                    result.success(null)
                } catch (e: IllegalStateException) {
                    result.error("error", Log.getStackTraceString(e), null)
                }
            }
            "clearFocus" -> {
                try {
                    (host.controller as PlatformViewController).clearFocus(call.arguments as Int)
                    result.success(null)
                } catch (e: IllegalStateException) {
                    result.error("error", Log.getStackTraceString(e), null)
                }
            }
            "touch" -> {
                // Expects a list of at least 16 entries: entries 9 and 10 must be Doubles, which
                // are narrowed to float, entry 15 can be any Number, which is widened to long, and
                // entries 5 and 6 are passed through uncast.
                val args = call.arguments as List<*>
                val motionEvent = TouchEvent(
                    args[0] as Int,
                    args[1] as Number,
                    args[2] as Number,
                    args[3] as Int,
                    args[4] as Int,
                    args[5],
                    args[6],
                    args[7] as Int,
                    args[8] as Int,
                    (args[9] as Double).toFloat(),
                    (args[10] as Double).toFloat(),
                    args[11] as Int,
                    args[12] as Int,
                    args[13] as Int,
                    args[14] as Int,
                    (args[15] as Number).toLong()
                )
                try {
                    (host.controller as PlatformViewController).touch(motionEvent)
                    result.success(null)
                } catch (e: IllegalStateException) {
                    result.error("error", Log.getStackTraceString(e), null)
                }
            }
            "setDirection" -> {
                val params = call.arguments as Map<*, *>
                try {
                    (host.controller as PlatformViewController).setDirection(params["id"] as Int, params["direction"] as Int)
                    result.success(null)
                } catch (e: IllegalStateException) {
                    result.error("error", Log.getStackTraceString(e), null)
                }
            }
            "isSurfaceControlEnabled" -> {
                // Answers false when no FlutterJNI is attached.
                val jni: FlutterJNI? = controller.registry.flutterJNI
                result.success(jni?.IsSurfaceControlEnabled() ?: false)
            }
            "dispose" -> {
                val params = call.arguments as Map<*, *>
                try {
                    (host.controller as PlatformViewController).dispose(params["id"] as Int)
                    result.success(null)
                } catch (e: IllegalStateException) {
                    result.error("error", Log.getStackTraceString(e), null)
                }
            }
            else -> result.notImplemented()
        }
    }
}
