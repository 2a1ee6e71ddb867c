/*
 * Checks the local document view layer, built as Srdc over a spied remote cache, an overlay cache
 * and a fixed mutation queue. It also covers view-change folding, overlay migration, connectivity
 * monitoring, orphaned-document collection and index backfill scheduling. setUp wraps the real
 * SQLite-backed caches in logging proxies, so rc and oc record every interface call with its
 * arguments and tests can assert which reads reached each cache. The queue holds batch 3, which
 * sets n to 2, and batch 7, which sets m to 5, both on r/a. View computations apply these on top
 * of remote documents and saved overlays.
 */
package parts

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import app.core.MultiHolder
import app.messaging.PluginHandler
import changes.*
import changes.ChangeType.*
import core.IndexedRunnable
import local.TransactionRunner
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import remote.cache.SqliteRemoteDocumentCache as Srdc
import java.lang.reflect.Proxy
import java.util.TreeSet
import java.util.concurrent.*
import java.util.logging.*

@RunWith(RobolectricTestRunner::class)
class FirestoreViewTest {
    val rc = ArrayList<Any>()
    val oc = ArrayList<Any>()
    val off = e7.IndexOffset(e7.SnapshotVersion.NONE, e7.DocumentKey(e7.ResourcePath.EMPTY), -1)
    val ver = e7.SnapshotVersion(e6.Timestamp(5, 0))
    lateinit var remote: d7.RemoteDocumentCache
    lateinit var overlays: d7.OverlayCache
    lateinit var v: Srdc

    fun eq(a: Any?, b: Any?) = assertEquals(a, b)
    fun k(p: String) = e7.DocumentKey(e7.ResourcePath.fromString(p))
    fun doc(p: String, vararg f: Pair<String, Any?>) = e7.MutableDocument(k(p), 2, ver, ver, e7.ObjectValue(hashMapOf(*f)), 0)
    fun mask(vararg f: String) = f7.FieldMask(f.toSet())
    fun patch(p: String, vararg f: Pair<String, Any?>) = f7.PatchMutation(k(p), mapOf(*f), mask(*f.map { it.first }.toTypedArray()))
    fun q(p: String, g: String? = null) = b7.Query(e7.ResourcePath.fromString(p), g, listOf<Any>(), listOf<Any>(), -1L, null, null, null)
    fun keys(r: p6.ImmutableSortedMap?) = r?.map { it.key.toString() }
    fun fails(m: String, f: () -> Unit) = assertTrue(assertThrows(Throwable::class.java) { f() }.message!!.endsWith(m))

    // Builds a JDK proxy for interface T that logs each call's method name and argument list
    // before forwarding the call to real. A call with no arguments logs an empty list.
    inline fun <reified T> spy(real: Any, log: MutableList<Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            log += m.name to (a?.toList() ?: listOf())
            m.invoke(real, *(a ?: arrayOf()))
        } as T

    @Before
    fun setUp() {
        val p = d7.SqlitePersistence(SQLiteDatabase.create(null))
        val ser = u9.LocalSerializer(h2.RemoteSerializer("db"))
        val index = d7.IndexManager()
        remote = spy(Srdc(p, ser).apply { setIndexManager(index) }, rc)
        overlays = spy(MultiHolder(p, ser, z6.User("u")), oc)
        val queue = object : d7.MutationQueue {
            val batches = listOf(f7.MutationBatch(3, listOf(patch("r/a", "n" to 2))), f7.MutationBatch(7, listOf(patch("r/a", "m" to 5))))
            // Returns only the batches that touch one of the given keys, keeping list order.
            override fun batchesAffecting(keys: Set<*>) = batches.filter { b -> b.keys().any { it in keys } }
        }
        v = Srdc(remote, queue, overlays, index, 18)
    }

    @Test
    fun foldsViewChanges() {
        val a1 = doc("r/a", "n" to 1)
        val a2 = doc("r/a", "n" to 2)
        val h = PluginHandler(1)
        val map = h.delegate as HashMap<*, *>
        // Clears the handler's map, feeds the changes in order and returns what is left for r/a.
        fun fold(vararg c: Pair<ChangeType, e7.MutableDocument>): Any? {
            map.clear()
            c.forEach { h.mergeChange(ViewChange(it.first, it.second)) }
            return map[a1.key]
        }
        // Folding keeps the latest document and settles the type by the pair. ADDED then MODIFIED
        // stays ADDED with a2, and ADDED then REMOVED cancels out. MODIFIED then REMOVED becomes
        // REMOVED with a1, and REMOVED then ADDED becomes MODIFIED.
        eq(ViewChange(ADDED, a2), fold(ADDED to a1, MODIFIED to a2))
        assertNull(fold(ADDED to a1, REMOVED to a2))
        eq(ViewChange(REMOVED, a1), fold(MODIFIED to a1, REMOVED to a2))
        eq(ViewChange(MODIFIED, a2), fold(REMOVED to a1, ADDED to a2))
        // A METADATA change is absorbed: after it, MODIFIED wins, and before it, ADDED keeps its
        // type with the newer document.
        eq(ViewChange(MODIFIED, a2), fold(METADATA to a1, MODIFIED to a2))
        eq(ViewChange(ADDED, a2), fold(ADDED to a1, METADATA to a2))
        fails("Unsupported combination of changes ADDED after ADDED") { fold(ADDED to a1, ADDED to a2) }
        // The rejected second ADDED leaves the first entry in place.
        eq(ViewChange(ADDED, a1), map[a1.key])
    }

    @Test
    fun runsOverlayMigration() {
        val seen = ArrayList<Any>()
        val h = PluginHandler(object : TransactionRunner {
            override fun runInTransaction(action: String, operation: Runnable) {
                seen.addAll(listOf(action, operation))
                operation.run()
            }
        }, 3)
        h.run()
        val r = seen[1] as IndexedRunnable
        // run issues one transaction named "build overlays" whose operation is an IndexedRunnable
        // owned by the handler, with index 12.
        eq(listOf("build overlays", h, 12, 2), listOf(seen[0], r.owner, r.index, seen.size))
    }

    @Test
    fun readsDocumentsByKey() {
        remote.add(doc("r/a", "n" to 1), ver)
        overlays.saveOverlays(4, hashMapOf(k("r/a") to patch("r/a", "n" to 2)))
        oc.clear()
        // Overlays for all requested keys are fetched in one call, with the keys in a sorted set.
        // The r/a patch is applied over the stored n=1, and the missing r/x stays not found.
        val r = v.getDocumentsByKeys(listOf(k("r/a"), k("r/x")))
        val (ra, rx) = r.map { it.value as e7.MutableDocument }
        eq(listOf("r/a", "r/x"), keys(r))
        eq(mapOf("n" to 2L), ra.value.fields)
        assertFalse(rx.isFoundDocument())
        eq(listOf("getOverlays" to listOf(TreeSet(listOf(k("r/a"), k("r/x"))))), oc)
        val a = doc("r/a", "n" to 1)
        val b = doc("r/b")
        val views = v.computeViews(mapOf(a.key to a, b.key to b), mapOf<Any, Any>(), setOf(a.key, b.key))
        val (va, vb) = listOf(a, b).map { views[it.key] as d7.OverlayedDocument }
        // computeViews applies the queued batches, so a gets n=2 and then m=5 and reports both as
        // mutated fields. b is touched by no batch and has no mutated fields.
        eq(listOf(mapOf("n" to 2, "m" to 5), mask("n", "m"), null), listOf(va.document!!.value.fields, va.mutatedFields, vb.mutatedFields))
    }

    @Test
    fun recalculatesAndSavesOverlays() {
        val a = doc("r/a", "n" to 1)
        // The queued batches are applied to a in place, and the result maps each key to its
        // mutated fields.
        eq(mapOf(a.key to mask("n", "m")), v.recalculateAndSaveOverlays(mapOf(a.key to a)))
        eq(mapOf("n" to 2, "m" to 5), a.value.fields)
        val saved = hashMapOf(a.key to patch("r/a", "n" to 2, "m" to 5))
        // Saves run per batch id from 7 down to 3. r/a is stored once, under the largest batch
        // that touches it, as a single patch holding both fields, and batch 3 still gets a save
        // with an empty map.
        eq(listOf("saveOverlays" to listOf(7, saved), "saveOverlays" to listOf(3, hashMapOf<Any, Any>())), oc)
        eq(7, overlays.getOverlay(a.key).largestBatchId)
    }

    @Test
    fun mergesOverlaysAndFilters() {
        val docs = hashMapOf<Any?, Any?>(k("r/a") to doc("r/a", "n" to 1))
        val ov = mapOf(k("r/b") to f7.Overlay(5, f7.Mutation(k("r/b"), mapOf("t" to "x"))))
        // Overlays for keys absent from docs become documents and are put into docs, which is why
        // docs ends with r/b. Only entries that match the query are returned.
        val r = Srdc.mergeMatching(ov, docs, a1.DocumentMatcher(q("r"), 9))
        eq(listOf("r/a", "r/b"), keys(r))
        eq(mapOf("t" to "x"), (r.last().value as e7.MutableDocument).value.fields)
        eq(listOf<Any>(), keys(Srdc.mergeMatching(ov, docs, a1.DocumentMatcher(q("u"), 9))))
        eq(setOf(k("r/a"), k("r/b")), docs.keys)
    }

    fun store() {
        // Stores two documents under r and one msgs document under each of them, plus an
        // overlay-only document r/c at batch 2.
        for (p in listOf("r/a", "r/b", "r/a/msgs/m1", "r/b/msgs/m2")) remote.add(doc(p, "n" to 1), ver)
        overlays.saveOverlays(2, hashMapOf(k("r/c") to f7.Mutation(k("r/c"), mapOf("n" to 3))))
    }

    @Test
    fun runsQueries() {
        fun run(q: b7.Query) = keys(v.getDocumentsMatchingQuery(b7.ClassicQuery(q), off, null))
        // A path with an even number of segments is a single-document query, and it stays empty
        // until that document exists.
        eq(listOf<Any>(), run(q("r/a")))
        store()
        eq(listOf("r/a"), run(q("r/a")))
        eq(listOf("r/a", "r/b", "r/c"), run(q("r")))
        eq(listOf("r/a/msgs/m1", "r/b/msgs/m2"), run(q("", "msgs")))
        // A mutation with a null value deletes r/a in the overlay, and the query then answers
        // without any call to the remote cache.
        overlays.saveOverlays(4, hashMapOf(k("r/a") to f7.Mutation(k("r/a"), null)))
        rc.clear()
        eq(listOf<Any>(), run(q("r/a")))
        assertTrue(rc.isEmpty())
        fails("Currently we only support collection group queries at the root.") { run(q("r/a", "msgs")) }
    }

    @Test
    fun runsPipelines() {
        store()
        fun pipe(s: g7.PipelineStage) = keys(v.getDocumentsMatchingQuery(b7.PipelineQuery(y6.Pipeline(null, null, listOf(s), null)), off, null))
        eq(listOf("r/a", "r/b", "r/c"), pipe(g7.CollectionStage(e7.ResourcePath.fromString("r"), null, g7.StageOptions.DEFAULT)))
        oc.clear(); rc.clear()
        // A documents stage reads exactly the listed keys: one overlay lookup with a sorted set
        // and one remote getAll with a hash set. r/zz does not exist and is dropped.
        eq(listOf("r/a"), pipe(g7.DocumentsStage(arrayOf("r/a", "r/zz"))))
        eq(listOf("getOverlays" to listOf(TreeSet(listOf(k("r/a"), k("r/zz"))))), oc)
        eq(listOf("getAll" to listOf(hashSetOf(k("r/a"), k("r/zz")))), rc)
        eq(listOf("r/a/msgs/m1", "r/b/msgs/m2"), pipe(g7.CollectionGroupStage("msgs")))
        val log = ArrayList<String>()
        val h = object : Handler() {
            override fun publish(r: LogRecord) { log += r.message }
            override fun flush() {}
            override fun close() {}
        }
        val lg = Logger.getLogger("ErrorReporter").apply { addHandler(h) }
        // An unrecognised stage yields null and one ErrorReporter message naming the pipeline.
        assertNull(pipe(object : g7.PipelineStage() {}))
        lg.removeHandler(h)
        assertTrue(log.single().startsWith("GetOverlaysForPipeline: Unrecognized pipeline source type for pipeline y6.Pipeline"))
    }

    @Test
    fun monitorsConnectivity() {
        val app: Context = RuntimeEnvironment.getApplication()
        val got = ArrayList<Any?>()
        val m = Srdc(app, 28)
        (m.fourth as ArrayList<Any?>).add(java.util.function.Consumer<Any?> { got.add(it) })
        // Each reachability change goes to the registered consumer. The explicit false, the first
        // foreground, the lost and available callbacks and the activity start give five events,
        // and three foreground entries are logged.
        m.notifyReachability(false)
        m.onAppForeground()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val cb = shadowOf(cm).networkCallbacks.single()
        cb.onLost(ShadowNetwork.newInstance(1))
        cb.onAvailable(ShadowNetwork.newInstance(1))
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(cm).setActiveNetworkInfo(null)
        m.onAppForeground()
        assertFalse(m.isNetworkConnected())
        eq(List(3) { "App has entered the foreground." }, ShadowLog.getLogsForTag("AndroidConnectivityMonitor").map { it.msg })
        eq("UNREACHABLE REACHABLE UNREACHABLE REACHABLE REACHABLE", got.joinToString(" "))
        (m.third as Runnable).run()
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
        fails("Context must be non-null") { Srdc(null as Context?, 28) }
    }

    @Test
    fun collectsOrphanedDocuments() {
        val mem = d7.MemoryPersistence()
        val (a, b, c, d) = listOf("a", "b", "c", "d").map { k("r/$it") }
        // a is held by target T and c by the mutation queue's reference, while b and d have no
        // reference.
        mem.targetCache.references.add(a, 1)
        mem.targetCache.targets["T"] = "target"
        mem.mutationQueues["u"] = d7.MemoryMutationQueue().apply { references = references.insert(d7.DocumentReference(c, 2), null) }
        for (x in listOf(a, b, c, d)) mem.remoteDocuments.docs[x] = 1
        val gc = MultiHolder(mem)
        fun docs() = mem.remoteDocuments.docs.keys.map { "$it" }.sorted().joinToString()
        gc.onTransactionStarted(); gc.x(a); gc.x(b); gc.r(c); gc.onTransactionCommitted()
        // At commit b is deleted while a and c survive because of their references; d stays
        // because it was not passed in this transaction.
        eq("r/a, r/c, r/d", docs())
        assertNull(gc.third)
        gc.onTransactionStarted(); gc.x(d); gc.w(d); gc.onTransactionCommitted()
        eq("r/a, r/c, r/d", docs())
        // Removing target T drops the target and its references, so a, now unreferenced, is
        // deleted at commit.
        gc.onTransactionStarted(); gc.removeTarget(d7.TargetData("T", 1)); gc.onTransactionCommitted()
        assertFalse(mem.targetCache.targets.containsKey("T") || mem.targetCache.references.containsKey(a))
        eq("r/c, r/d", docs())
        gc.setPinned(o7.MultiRoleHandler(null, null, 0, false).apply { add(d, 9) })
        // A pinned set holding d makes d count as referenced.
        assertTrue(gc.isReferenced(d))
        gc.onTransactionStarted(); gc.x(d); gc.recheckReferences(d)
        assertTrue((gc.third as Set<*>).isEmpty())
        eq(-1L, gc.v())
    }

    @Test
    fun schedulesIndexBackfill() {
        val args = ArrayList<Any?>()
        val queue = object : k7.AsyncQueue(Executors.newSingleThreadScheduledExecutor()) {
            override fun schedule(timerId: k7.TimerId, delayMs: Long, task: Runnable) = super.schedule(timerId, delayMs, task).also { args.addAll(listOf(timerId, delayMs, task, it)) }
        }
        val h = MultiHolder(RuntimeEnvironment.getApplication(), queue, null, null, null, null, null)
        h.start()
        // start schedules the backfill task under INDEX_BACKFILL with a 15000 ms delay, and stop
        // below cancels the pending future.
        eq(listOf(k7.TimerId.INDEX_BACKFILL, 15000L), args.take(2))
        val f = (h.first as k4.WorkScheduler).a as Future<*>
        h.stop()
        assertTrue(f.isCancelled)
        val g = args[2] as app.core.BackfillTask
        // The scheduled task is owned by the handler with zero passes done, and the value returned
        // by schedule is the handler's first field.
        eq(listOf(h, 0, h.first), listOf(g.owner, g.passes, args[3]))
        // Ends the executor thread created for this test.
        queue.executor.shutdownNow()
    }
}
