/*
 * Robolectric tests drive MultiHolder, PluginHandler and SqliteRemoteDocumentCache through many
 * constructor forms and check return values, fields, log output and side effects. ShadowLog
 * records logs so that messages can be compared by tag in order. Shadowing the main Looper lets a
 * test run posted work exactly when it chooses. Some tests set shared state, such as the
 * AppContextHolder context or TypefaceLoader's cache, before they exercise the code.
 */
package parts

import android.content.*
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Looper
import android.util.TypedValue
import androidx.lifecycle.*
import app.core.MultiHolder as MH
import app.messaging.PluginHandler as PH
import fragments.*
import futures.Failure
import items.Item
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Assert.assertEquals as eq
import org.junit.Assert.assertTrue as ok
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import remote.cache.SqliteRemoteDocumentCache as Cache
import result.ActivityOutcome
import state.*

class Foo : ViewModel()
/**
 * Second model type, so asking for a different class under a key already in use can be tested.
 */
class Bar : ViewModel()

@RunWith(RobolectricTestRunner::class)
class AndroidAppTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    // Messages logged under a tag, in the order they were written.
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    // Counts failures and keeps the last loaded typeface, so font tests can tell which callback
    // fired and when.
    private class Cb(var failed: Int = 0, var loaded: Typeface? = null) : eb.FontCallback {
        override fun onFailed() { failed++ }
        override fun onLoaded(t: Typeface?) { loaded = t }
    }

    // The factory should run only when a model is created, and each call should receive the key in
    // the extras. Asking again with the same class and key should return the cached model.
    @Test fun viewModelProvider() {
        val F = Foo::class.java
        val seen = ArrayList<Any?>()
        val f = object : ViewModelFactory {
            override fun create(c: Class<*>, e: ac.CreationExtras): ViewModel { seen += e.map[ViewModelKey.instance]; return c.getConstructor().newInstance() as ViewModel }
        }
        val store = ViewModelStore(); val mh = MH(store, f)
        val foo = mh.getOrCreateViewModel(F, "k") as Foo
        assertSame(foo, mh.getOrCreateViewModel(F, "k"))
        // Asking for Bar under key k must create a new model and clear the Foo it displaces.
        ok(mh.getOrCreateViewModel(Bar::class.java, "k") is Bar && foo.cleared)
        // Two factory calls, for Foo and then Bar, each saw k, and the store keeps one entry k,
        // which makes three k's.
        eq(listOf("k", "k", "k"), seen + store.map.keys)
        // With the saved-state factory, the model is created once and attached to the registry
        // once.
        val reg = da.SavedStateRegistry(); val u = MH(ViewModelStore(), SavedStateViewModelFactory(Lifecycle(), reg))
        val q = u.getOrCreateViewModel(F, "q")
        ok(u.getOrCreateViewModel(F, "q") === q && reg.attached == setOf(q))
        // A null store or null extras must fail at construction.
        assertThrows(NullPointerException::class.java) { MH(null as ViewModelStore?, f) }
        assertThrows(NullPointerException::class.java) { MH(ViewModelStore(), f, null as ac.CreationExtras?) }
    }

    @Test fun dropPendingResult() {
        val r = b.ActivityResultRegistry()
        r.rcToKey[7] = "k"; r.keyToRc["k"] = 7; r.keyToCallback["k"] = "cb"; r.parsedPendingResults["k"] = "parsed"; r.pendingResults.putParcelable("k", d.ActivityResult(-1, null))
        // j is a launched key whose pending entry is an Intent, not an ActivityResult.
        r.launchedKeys.add("j"); r.rcToKey[8] = "j"; r.keyToRc["j"] = 8; r.pendingResults.putParcelable("j", Intent("x"))
        MH(1, r, "k").dropPendingResult(); MH(1, r, "j").dropPendingResult()
        // k loses its request-code mappings, while the launched key j keeps both of its mappings.
        eq(listOf(mapOf(8 to "j"), mapOf("j" to 8)), listOf(r.rcToKey, r.keyToRc))
        // Both drops clear the callback and the parsed and bundled pending results.
        ok(r.keyToCallback.isEmpty() && r.parsedPendingResults.isEmpty() && r.pendingResults.isEmpty)
        val p = "Dropping pending result for request "
        // k logs both its parsed result and its bundled result; j logs null because its bundled
        // value is not an ActivityResult.
        eq(listOf(p + "k: parsed", p + "k: ActivityResult{resultCode=-1, data=null}", p + "j: null"), logs("ActivityResultRegistry"))
    }

    @Test fun typedArrayResources() {
        val ta = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.colorForeground, android.R.attr.windowBackground, android.R.attr.font))
        val mh = MH(ctx, ta, null, 0); val cb = Cb(); val res = ctx.resources
        // Index 1 resolves to a ColorDrawable, and the font attribute at index 2 gives no
        // drawable.
        ok(mh.loadDrawable(1) is android.graphics.drawable.ColorDrawable && mh.loadDrawable(2) == null)
        // Elvis binds tighter than ==: neither index 2 nor index 0 yields a font, and only one
        // failure callback fires.
        ok(mh.loadFont(2, 0, cb) ?: mh.loadFont(0, 0, cb) == null && cb.failed == 1)
        eq(listOf("Failed to find font-family tag"), logs("ResourcesCompat"))
        val id = ta.getResourceId(0, 0); val tv = TypedValue().also { res.getValue(id, it, true) }
        // Seeding TypefaceLoader's cache under the key for index 0's resource should make loadFont
        // return that typeface directly.
        s.TypefaceLoader.cache.put(s.TypefaceLoader.cacheKey(res, id, tv.string.toString(), tv.assetCookie, 0), Typeface.DEFAULT)
        // The cached typeface comes back at once, but onLoaded has not run yet because it is
        // posted to the main looper.
        ok(mh.loadFont(0, 0, cb) === Typeface.DEFAULT && cb.loaded == null)
        // Running the main looper delivers the posted onLoaded.
        shadowOf(Looper.getMainLooper()).idle()
        val r = ctx.createPackageContext(ctx.packageName, Context.CONTEXT_RESTRICTED)
        // Through a restricted package context, index 1 yields null without adding a failure
        // callback.
        ok(cb.loaded === Typeface.DEFAULT && MH(r, ta, null, 0).loadFont(1, 0, cb) == null && cb.failed == 1)
        mh.recycleAttributes()
        // After recycleAttributes, the TypedArray can no longer be used.
        assertThrows(RuntimeException::class.java) { ta.length() }
        val c = MH(ctx, ctx.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground)), null, 0)
        // Asking this color attribute for a font throws NotFoundException instead of returning
        // null.
        assertThrows(Resources.NotFoundException::class.java) { c.loadFont(0, 0, cb) }
    }

    @Test fun backendName() {
        val b = MH(7, false).apply { setBackendName("cct") }
        eq("cct", b.first)
        // A null name is rejected with the exact message "Null backendName".
        eq("Null backendName", assertThrows(NullPointerException::class.java) { b.setBackendName(null) }.message)
    }

    @Test fun messageStore() {
        appstate.AppContextHolder.context = ctx
        // getInstance must return the same handler each time.
        val h = PH.getInstance().also { assertSame(it, PH.getInstance()) }
        h.prefs.edit().putString("tok", """{"a":1,"b":[1,{"c":null}]}""").putString("bad", "{oops")
            .putString("notification_ids", "a,b,c,").commit()
        // Stored JSON comes back nested in a message map, with the token added under "to".
        eq("{message={a=1, b=[1, {c=null}], to=tok}}", h.getStoredMessage("tok").toString())
        // Malformed JSON and a missing key both give null.
        assertNull(h.getStoredMessage("bad") ?: h.getStoredMessage("none"))
        h.removeNotificationId("b")
        // Removing b from the comma list keeps the trailing comma: "a,b,c," becomes "a,c,".
        eq("a,c,", h.prefs.getString("notification_ids", null))
    }

    @Test fun jsonAndDialChars() {
        val l = PH.toList(JSONArray("""[1,[2],{"x":null}]"""))
        // toList converts nested arrays and objects but keeps JSONObject.NULL as it is, unlike
        // ValueDecoder, which maps it to null.
        eq("[1, [2], {x=null}]", l.toString()); assertSame(org.json.JSONObject.NULL, (l[2] as Map<*, *>)["x"])
        // The characters 5, # and * count as dial characters, while + does not.
        eq(listOf(true, true, true, false), "5#*+".map { PH.isDialChar(it.code) })
    }

    @Test fun dialogViewObserver() {
        val f = DialogScreen(); val h = PH(f, 0); val owner = object : LifecycleOwner {}
        // A null owner, and an owner while showsDialog is false, must both be ignored without
        // error.
        h.onChanged(null); f.showsDialog = false; h.onChanged(owner); f.showsDialog = true
        // A fragment that shows a dialog but has no view must throw.
        ok(assertThrows(IllegalStateException::class.java) { h.onChanged(owner) }.message!!.startsWith("Fragment $f did not return a View"))
        f.view = android.view.View(ctx); f.dialog = android.app.Dialog(ctx); h.onChanged(owner)
        // Once both the view and the dialog exist, the view ends up attached to a parent.
        assertNotNull(f.view!!.parent)
    }

    @Test fun intentSenderResults() {
        val fc = FragmentController(); val f0 = Fragment(); val h = PH(fc, 0)
        fc.fragmentStore.active["f0"] = f0
        fc.launchedIntentSenders.addAll(listOf(LaunchedRecord("f0", 42), LaunchedRecord("gone", 43)))
        // Results are matched to launched records in the order they were added. The first reaches
        // f0 with request code 42. The second names a fragment that is not active and is only
        // logged, and the third finds no records left.
        h.onActivityResult(ActivityOutcome(-1, Intent("x"))); repeat(2) { h.onActivityResult(ActivityOutcome(0, null)) }
        eq("(42, -1, Intent { act=x })", f0.result.toString())
        eq(listOf("Intent Sender result delivered for unknown Fragment gone", "No IntentSenders were started for $h"), logs("FragmentManager"))
    }

    @Test fun packageInfo() {
        val h = PH(ctx, 0)
        eq("org.robolectric.default", h.getPackageInfo(0, ctx.packageName).packageName)
        // A package that is not installed throws NameNotFoundException.
        assertThrows(NameNotFoundException::class.java) { h.getPackageInfo(0, "no.such.pkg") }
    }

    @Test fun contextProvider() {
        val mh = PH(inject.ContextSource(ctx), 0).get() as MH
        // get should build a MultiHolder tagged 26 around the same context, with helpers and
        // settings of kind 20.
        ok(mh.tag == 26 && mh.first === ctx && mh.second is helpers.Helpers && (mh.third as config.Settings).kind == 20)
    }

    @Test fun failFutureOnce() {
        val fut = work.ResultFuture(); val h = PH(fut, 0); val e = Exception("first")
        h.setError(e); h.setError(Exception("second"))
        // Only the first error is kept, and the future's latch reaches zero.
        ok((fut.value as Failure).exception === e && fut.done.count == 0L)
    }

    @Test fun versionedStateCache() {
        val h = PH(16); val a = DataState("a", 3); val c = DataState("c", 4); val x = ClosedState(Exception())
        // Each read happens before the next update. b, with the same version 3 as a, is rejected,
        // and c at version 4 is accepted. After the closed state, even version 9 is ignored.
        val seen = listOf(a, DataState("b", 3), c, x, DataState("d", 9)).map { h.getState().also { _ -> h.update(it) } }
        eq(listOf(EmptyState.instance, a, a, c, x, x), seen + h.getState())
        // A StateCell that starts out null must reject an update with UnexpectedStateError.
        assertThrows(errors.UnexpectedStateError::class.java) { PH(atomics.StateCell(null), 16).update(a) }
    }

    @Test fun listPlusEntry() {
        val h = PH(listOf("a")); val n = h.withFilter(Item("b"))
        // withFilter returns a new holder of kind 6 whose list gains the item, while the original
        // holder's list is unchanged.
        eq(listOf(6, listOf("a", Item("b")), listOf("a")), listOf(n.kind, n.delegate, h.delegate))
    }

    // A parameter appended as 5 with name id renders as "[id=5]".
    @Test fun requestParams() = eq("[id=5]", PH(4).apply { appendParam(5, "id") }.toString())

    @Test fun backCallbacks() {
        val c = Cache(a1.DocumentMatcher(null, 0)); val d = c.second as g3.BackDispatcher; val ev = g3.BackEvent(0f)
        val cb = g3.BackCallback().apply { fragmentManager = l0.FragmentManager() }
        // The same callback is added twice, but the set checked below counts it once next to the
        // prioritized callback.
        c.addPrioritizedCallback(g3.PrioritizedBackCallback(), 0); c.addCallback(cb); c.addCallback(cb)
        // The second start is ignored while cb's gesture is still in progress.
        c.dispatchOnBackStarted(cb, ev); c.dispatchOnBackStarted(g3.BackCallback(), g3.BackEvent(1f))
        // The dispatcher must record cb as the started and in-progress callback, and publish its
        // event as a BackStarted state.
        ok(d.g == -1 && d.startedCallback === cb && d.inProgress!!.callback === cb && (d.state.value as g3.BackStarted).event === ev)
        // Starting cb enqueues exactly one action on its FragmentManager.
        eq(1, (cb.fragmentManager as l0.FragmentManager).pending.size)
        // Priority 2 is rejected with this exact message.
        eq("Unsupported priority value: 2", assertThrows(IllegalArgumentException::class.java) { c.addPrioritizedCallback(g3.PrioritizedBackCallback(), 2) }.message)
        eq(2, (c.fourth as Set<*>).size)
        val c2 = Cache(a1.DocumentMatcher(null, 0)); val d2 = c2.second as g3.BackDispatcher
        // A null event still starts the gesture but publishes no state value.
        c2.addCallback(cb); c2.dispatchOnBackStarted(cb, null)
        ok(d2.g == -1 && d2.startedCallback === cb && d2.inProgress != null && d2.state.value == null)
    }

    @Test fun runOnceInit() = runBlocking {
        val ds = e0.DataStore("x"); val c = Cache(ds, listOf({ v: Any? -> "$v!" }))
        // Running twice applies the transform once, giving "x!" and not "x!!", and the initializer
        // list is cleared afterwards.
        c.runIfNeeded(); c.runIfNeeded()
        ok(ds.value == "x!" && c.third == null && (ds.stateCache.getState() as DataState).value == "x!")
        // With no initializers, the stored value is published unchanged.
        val y = e0.DataStore("y").also { Cache(it, listOf<Any>()).runIfNeeded() }
        eq("y", (y.stateCache.getState() as DataState).value)
        var n = 0
        val c3 = Cache(e0.DataStore("z"), listOf({ v: Any? -> if (n++ == 0) error("boom") else v }))
        // A failing initializer passes its error to the caller and leaves the completion deferred
        // open. The next call retries, and this time completes it.
        eq("boom", runCatching { c3.runIfNeeded() }.exceptionOrNull()!!.message)
        val u = c3.second as CompletableDeferred<*>
        assertFalse(u.isCompleted)
        c3.runIfNeeded()
        ok(u.isCompleted)
    }

    @Test fun actorSetUp() {
        val job = Job(); var cause: Throwable? = null
        val a = Cache(CoroutineScope(job), d9.CompletionListener { cause = it }, e0.MessageConsumer {})
        // Cancelling the scope's job must reach the completion listener with a
        // CancellationException.
        job.cancel()
        // The channel is already closed, so a second close returns false.
        ok(cause is CancellationException && !(a.third as Channel<*>).close() && (a.fourth as a1.MessageCounter).kind == 13)
        // With GlobalScope, construction alone must not invoke the completion listener.
        Cache(GlobalScope, d9.CompletionListener { fail() }, e0.MessageConsumer {})
    }

    @Test fun permissionSingleton() {
        val s = Cache.getInstance()
        // The singleton must be stable, and without granted permissions both checks report false.
        assertFalse(s !== Cache.getInstance() || s.hasWakeLockPermission(ctx) || s.hasAccessNetworkStatePermission(ctx))
        shadowOf(ctx as android.app.Application).grantPermissions(android.Manifest.permission.WAKE_LOCK)
        // After the grant, the singleton keeps its first answer, while a new instance sees the
        // permission.
        ok(!s.hasWakeLockPermission(ctx) && Cache(0).hasWakeLockPermission(ctx))
    }

    @Test fun contextHolder() {
        val h = Cache(ctx, 27)
        // With a context, first holds the application context and third holds
        // app.core.z0_2.instance; with a null context, fourth holds a1.e_2.instance.
        ok(h.first === ctx.applicationContext && h.third === app.core.z0_2.instance && Cache(null as Context?, 27).fourth === a1.e_2.instance)
    }
}
