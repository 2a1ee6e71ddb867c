/*
 * Runs the SQLite-backed overlay cache (MultiHolder) and remote document cache against an
 * in-memory database. Stored rows are checked with direct SQL, and the tests count the statements
 * each call issues. The persistence subclass appends to log the argument count of each execute and
 * the SQL text of each query, so ran returns one entry per statement made inside its block. The
 * index manager subclass keeps the last batch passed to updateEntries, so removals can be
 * inspected. Overlay caches are scoped per user, and a fresh MultiHolder over the same persistence
 * sees the same rows.
 */
package parts

import a.PathUtils
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.core.MultiHolder
import d7.SqlitePersistence
import e7.DocumentKey
import e7.ResourcePath
import e7.SnapshotVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.cache.SqliteRemoteDocumentCache
import java.util.TreeSet

@RunWith(RobolectricTestRunner::class)
class FirestoreSqliteTest {
    private val db = SQLiteDatabase.create(null)
    private val log = ArrayList<Any?>()
    private val p = object : SqlitePersistence(db) {
        // The entry is appended after the call returns, so a statement that throws is not
        // recorded.
        override fun execute(sql: String?, vararg args: Any?) = super.execute(sql, *args).also { log.add(args.size) }
        override fun query(sql: String?): MultiHolder = super.query(sql).also { log.add(sql) }
    }
    private val ser = u9.LocalSerializer(h2.RemoteSerializer("projects/p/databases/d"))
    /**
     * An offset that sits before every document (no version, the empty key and batch id -1), used
     * to read everything.
     */
    private val none = e7.IndexOffset(SnapshotVersion.NONE, DocumentKey(ResourcePath.EMPTY), -1)
    private var indexed: p6.ImmutableSortedMap? = null
    private val im = object : d7.IndexManager() {
        override fun updateEntries(documents: p6.ImmutableSortedMap) {
            indexed = documents
            super.updateEntries(documents)
        }
    }
    private val rc = SqliteRemoteDocumentCache(p, ser).apply { setIndexManager(im) }

    private fun k(s: String) = DocumentKey(ResourcePath.fromString(s))
    private fun enc(s: String) = PathUtils.encodePath(ResourcePath.fromString(s))
    private fun ts(s: Long, n: Int = 0) = SnapshotVersion(e6.Timestamp(s, n))
    private fun set(s: String, n: Long = 1) = f7.Mutation(k(s), hashMapOf<String, Any?>("n" to n))
    /**
     * Each call makes a new cache bound to the given user id. A null id is allowed and is stored
     * as an empty uid.
     */
    private fun oc(uid: String? = "alice") = MultiHolder(p, ser, z6.User(uid))
    private fun batch(vararg keys: String) = HashMap<Any?, Any?>().apply { for (s in keys) put(k(s), set(s)) }
    private fun keys(vararg s: String) = s.map { k(it) }.toSet()
    private fun doc(s: String, v: Long = 10) = e7.MutableDocument(k(s), 2, ts(v), SnapshotVersion.NONE, e7.ObjectValue(hashMapOf("n" to 1L)), 0)
    /**
     * Runs a single-column query and returns the first row's value as a Long, or null when there
     * are no rows.
     */
    private fun one(sql: String, vararg args: Any?) = p.query(sql).apply { setArgs(*args) }.mapFirstRow { (it as Cursor).getLong(0) }
    private fun ran(f: () -> Unit): List<Any?> { log.clear(); f(); return log.toList() }
    private fun fails(msg: String, f: () -> Unit) =
        assertTrue(assertThrows(Throwable::class.java) { f() }.message!!.contains(msg))

    @Test
    fun saveAndReadOverlays() {
        val oc = oc()
        oc.saveOverlays(3, batch("rooms/r1", "rooms/r2"))
        val m1b = f7.PatchMutation(k("rooms/r1"), mapOf("n" to 5L), f7.FieldMask(setOf("n")))
        // A later save for the same key replaces the row rather than adding one. Alice therefore
        // keeps two rows for two keys, both filed under collection group rooms with the encoded
        // collection path.
        oc.saveOverlays(4, hashMapOf(k("rooms/r1") to m1b))
        assertEquals(2L, one("SELECT count(*) FROM document_overlays WHERE uid = 'alice' AND collection_group = 'rooms' AND collection_path = ?", enc("rooms")))
        assertEquals(f7.Overlay(4, m1b), oc.getOverlay(k("rooms/r1")))
        assertEquals(f7.Overlay(3, set("rooms/r2")), oc.getOverlay(k("rooms/r2")))
        assertNull(oc.getOverlay(k("rooms/zz")))
        // Overlays saved with a null user land under uid ''. They are invisible to alice, and
        // alice's overlays are invisible to them.
        oc(null).saveOverlays(1, batch("rooms/n"))
        assertNotNull(oc(null).getOverlay(k("rooms/n")))
        assertNull(oc(null).getOverlay(k("rooms/r1")))
        assertEquals(1L, one("SELECT count(*) FROM document_overlays WHERE uid = ''"))
        assertNull(oc.getOverlay(k("rooms/n")))
        val bad = LinkedHashMap<Any?, Any?>().apply { put(k("rooms/r4"), set("rooms/r4")); put(k("rooms/r3"), null) }
        // Entries are written in map order and a null value aborts the call. r4, which was saved
        // before r3 was reached, stays readable.
        assertEquals("null value for key: rooms/r3", assertThrows(NullPointerException::class.java) { oc.saveOverlays(6, bad) }.message)
        assertNotNull(oc.getOverlay(k("rooms/r4")))
        // After every stored mutation is overwritten with one invalid byte, reads fail with a
        // parse error instead of returning null.
        p.execute("UPDATE document_overlays SET overlay_mutation = ?", byteArrayOf(-1))
        fails("Overlay failed to parse:") { oc.getOverlay(k("rooms/r1")) }
    }

    @Test
    fun overlayQueriesAndRemoval() {
        val oc = oc()
        oc.saveOverlays(4, batch("rooms/r1"))
        oc.saveOverlays(3, batch("rooms/r2", "rooms/r1/msgs/m1"))
        val rooms = ResourcePath.fromString("rooms")
        // Collection reads return overlays whose batch id exceeds the given one. With batches 3
        // and 4 stored, 2 yields both keys, 3 yields r1 and 4 yields none. rooms/r1/msgs/m1 is
        // never included because it lies in a subcollection.
        assertEquals(keys("rooms/r1", "rooms/r2"), oc.getOverlaysForCollection(rooms, 2).keys)
        assertEquals(keys("rooms/r1"), oc.getOverlaysForCollection(rooms, 3).keys)
        assertTrue(oc.getOverlaysForCollection(rooms, 4).isEmpty())
        val g = oc("dave")
        g.saveOverlays(5, batch("rooms/a", "rooms/b", "rooms/c"))
        g.saveOverlays(6, batch("rooms/d"))
        // With a count of 2, all three keys of batch 5 come back, so the count does not cut a
        // batch short. Finishing the batch takes a second statement, and asking again after 5
        // returns batch 6.
        assertEquals(2, ran { assertEquals(keys("rooms/a", "rooms/b", "rooms/c"), g.getOverlaysForCollectionGroup(0, 2, "rooms").keys) }.size)
        assertEquals(keys("rooms/d"), g.getOverlaysForCollectionGroup(5, 2, "rooms").keys)
        // After the newest batch, one statement runs before the empty result is known.
        assertEquals(1, ran { assertTrue(g.getOverlaysForCollectionGroup(6, 2, "rooms").isEmpty()) }.size)
        val e = oc("erin")
        e.saveOverlays(5, batch("rooms/a"))
        e.saveOverlays(7, batch("users/u1"))
        oc("bob").saveOverlays(5, batch("rooms/a"))
        var got: Any? = null
        // The three keys span two collections and the lookup uses two statements. rooms/b has no
        // overlay and is absent, and bob's overlay at rooms/a is not mixed in.
        assertEquals(2, ran { got = e.getOverlays(TreeSet(keys("rooms/a", "rooms/b", "users/u1"))) }.size)
        assertEquals(mapOf(k("rooms/a") to 5, k("users/u1") to 7), (got as Map<*, *>).entries.associate { it.key to (it.value as f7.Overlay).largestBatchId })
        // Keys must come in natural order, so a reverse-ordered set is rejected.
        fails("getOverlays() requires natural order") { e.getOverlays(TreeSet<DocumentKey>(Comparator.reverseOrder())) }
        // Removal is scoped to this user and batch id: erin's batch 5 goes, while her batch 7 and
        // bob's batch 5 stay.
        e.removeOverlaysForBatchId(5)
        assertNull(e.getOverlay(k("rooms/a")))
        assertNotNull(e.getOverlay(k("users/u1")))
        assertNotNull(oc("bob").getOverlay(k("rooms/a")))
    }

    @Test
    fun queryHandleAndLongInList() {
        oc().saveOverlays(1, batch("rooms/b", "rooms/a"))
        val h = p.query("SELECT document_id FROM document_overlays WHERE uid = ? ORDER BY document_id")
        // A query handle can be re-bound: new args replace the old ones, and forEachRow reports
        // how many rows it visited.
        h.setArgs("alice")
        assertEquals("a", h.mapFirstRow { (it as Cursor).getString(0) })
        assertEquals(2, h.forEachRow { })
        h.setArgs("nobody")
        assertNull(h.mapFirstRow { (it as Cursor).getString(0) })
        assertEquals(0L, p.query("SELECT count(*) FROM remote_documents").mapFirstRow { (it as Cursor).getLong(0) })
        val paths = (0 until 2000).map { enc("c/d$it") }
        db.beginTransaction()
        for (s in paths) p.execute("INSERT INTO remote_documents (path, path_length) VALUES (?, 2)", s)
        db.setTransactionSuccessful()
        db.endTransaction()
        fun counts(head: String, args: List<Any?>): List<Int> {
            // The IN list is split so each statement holds at most 900 bound values, head args
            // included. 2000 paths with no head args give 900, 900 and 200. Two head args leave
            // room for 898 per statement, giving 898, 898 and 2000 - 1796 = 204.
            val t = b7.LongQuery(p, head, args, paths, ")")
            val n = ArrayList<Int>()
            while ((t.remaining as Iterator<*>).hasNext()) t.nextStatement().runQuery().use { n.add(it.count) }
            // statements counts the statements built, which must equal the number of chunks run.
            assertEquals(n.size, t.statements)
            return n
        }
        assertEquals(listOf(900, 900, 200), counts("SELECT path FROM remote_documents WHERE path IN (", emptyList()))
        assertEquals(listOf(898, 898, 204), counts("SELECT path FROM remote_documents WHERE path_length = ? AND path_length = ? AND path IN (", listOf(2, 2)))
        // removeAll deletes in the same 900-key chunks, each logged as one execute with its
        // bound-argument count.
        assertEquals(listOf(900, 900, 200), ran { rc.removeAll(ArrayList((0 until 2000).map { k("c/d$it") })) })
        assertEquals(0L, one("SELECT count(*) FROM remote_documents"))
    }

    @Test
    fun storeReadAndRemoveDocuments() {
        val d = doc("rooms/r1")
        // Adding a document registers its collection's parent with the index manager; for rooms
        // that parent is the empty path.
        rc.add(d, ts(20, 5))
        assertEquals(listOf(ResourcePath.EMPTY), im.parentsOf("rooms"))
        // The row stores the document type and the read time split into seconds and nanos. The
        // document read back carries that read time.
        assertEquals(2L, one("SELECT document_type FROM remote_documents WHERE path = ? AND path_length = 2 AND read_time_seconds = 20 AND read_time_nanos = 5", enc("rooms/r1")))
        assertEquals(d.copy(readTime = ts(20, 5)), rc.get(k("rooms/r1")))
        // A second add for the same path overwrites the row, so the version becomes 11 and the
        // count stays 1.
        rc.add(doc("rooms/r1", 11), ts(21))
        assertEquals(1L, one("SELECT count(*) FROM remote_documents"))
        assertEquals(ts(11), rc.get(k("rooms/r1")).version)
        val many = rc.getAll(listOf(k("rooms/r1"), k("rooms/zz")))
        assertTrue((many[k("rooms/r1")] as e7.MutableDocument).isFoundDocument())
        // Keys with no row come back as invalid documents, from getAll as well as from get.
        assertEquals(e7.MutableDocument.newInvalidDocument(k("rooms/zz")), many[k("rooms/zz")])
        assertEquals(e7.MutableDocument.newInvalidDocument(k("rooms/zz")), rc.get(k("rooms/zz")))
        // An empty key list returns an empty map without running any statement. removeAll on an
        // empty list below does the same.
        assertEquals(listOf<Any?>(), ran { assertTrue(rc.getAll(emptyList<Any>()).isEmpty()) })
        fails("Cannot add document to the RemoteDocumentCache with a read time of zero") { rc.add(d, SnapshotVersion.NONE) }
        fails("Cannot encode invalid document") { rc.add(e7.MutableDocument.newInvalidDocument(k("rooms/x")), ts(1)) }
        assertEquals(listOf<Any?>(), ran { rc.removeAll(ArrayList<Any>()) })
        rc.removeAll(arrayListOf(k("rooms/r1")))
        // Removal reports each removed key to the index manager as a no-document with version
        // NONE.
        assertEquals(listOf(k("rooms/r1") to e7.MutableDocument.newNoDocument(k("rooms/r1"), SnapshotVersion.NONE)), indexed!!.map { it.key to it.value })
        assertEquals(e7.MutableDocument.newInvalidDocument(k("rooms/r1")), rc.get(k("rooms/r1")))
        rc.add(doc("rooms/r9"), ts(22))
        // A row whose document_type is NULL still reads as a found document, and the read writes
        // type 2 back into the column.
        p.execute("UPDATE remote_documents SET document_type = NULL WHERE path = ?", enc("rooms/r9"))
        assertTrue(rc.get(k("rooms/r9")).isFoundDocument())
        assertEquals(2L, one("SELECT document_type FROM remote_documents WHERE path = ?", enc("rooms/r9")))
    }

    @Test
    fun doublesReadBackAsStored() {
        // NaN, negative infinity inside a list, 3.0 and the long 3 all survive a round trip
        // through both caches with equal values and types.
        val v = hashMapOf<String, Any?>("x" to 3.0, "y" to Double.NaN, "z" to listOf(Double.NEGATIVE_INFINITY), "n" to 3L)
        val d = e7.MutableDocument(k("rooms/d"), 2, ts(10), SnapshotVersion.NONE, e7.ObjectValue(v), 0)
        rc.add(d, ts(30))
        assertEquals(d.copy(readTime = ts(30)), rc.get(k("rooms/d")))
        val m = f7.Mutation(k("rooms/d"), v)
        oc().saveOverlays(9, hashMapOf(k("rooms/d") to m))
        assertEquals(f7.Overlay(9, m), oc().getOverlay(k("rooms/d")))
    }

    @Test
    fun collectionAndGroupQueries() {
        rc.add(doc("rooms/r1"), ts(20, 5))
        rc.add(doc("rooms/r2"), ts(30))
        rc.add(doc("rooms/r1/msgs/m1"), ts(40))
        rc.add(e7.MutableDocument.newNoDocument(k("rooms/r3"), ts(35)), ts(35))
        rc.add(doc("users/u1/msgs/m2"), ts(41))
        val q = b7.ClassicQuery(b7.Query(ResourcePath.fromString("rooms"), null, emptyList<Any>(), emptyList<Any>(), -1L, null, null, null))
        val ctx = b7.QueryContext()
        p.execute("UPDATE remote_documents SET document_type = NULL WHERE path = ?", enc("rooms/r2"))
        // r1 sits exactly at the offset (20s 5ns, rooms/r1) and is excluded. Only r2, which is at
        // 30s and whose type is NULL, qualifies, and one row is read.
        assertEquals(keys("rooms/r2"), rc.getDocumentsMatchingQuery(q, e7.IndexOffset(ts(20, 5), k("rooms/r1"), -1), emptySet<Any>(), ctx).keys)
        assertEquals(1, ctx.rowsRead)
        // From the start offset, r1 and r2 match, while the no-document r3 and the nested
        // rooms/r1/msgs/m1 are left out. rowsRead accumulates across calls: 1 + 2 = 3.
        assertEquals(keys("rooms/r1", "rooms/r2"), rc.getDocumentsMatchingQuery(q, none, emptySet<Any>(), ctx).keys)
        assertEquals(3, ctx.rowsRead)
        fails("receives pipeline without collection source.") {
            rc.getDocumentsMatchingQuery(b7.PipelineQuery(y6.Pipeline(null, null, emptyList<Any>(), null)), none, emptySet<Any>(), null)
        }
        // Here the collection group read covers both parents of msgs in one statement and honours
        // the limit: 10 yields both documents, 1 yields only the first by key.
        assertEquals(1, ran { assertEquals(keys("rooms/r1/msgs/m1", "users/u1/msgs/m2"), rc.getAll("msgs", none, 10).keys) }.size)
        assertEquals(keys("rooms/r1/msgs/m1"), rc.getAll("msgs", none, 1).keys)
        // An unknown group has no registered parents, so no statement runs.
        assertEquals(listOf<Any?>(), ran { assertTrue(rc.getAll("nothing", none, 10).isEmpty()) })
        for (i in 0 until 101) rc.add(doc("g$i/x/big/b"), ts(100L + i))
        // With 101 parents of group big, the read takes two statements yet still returns only the
        // first 2 keys.
        assertEquals(2, ran { assertEquals(keys("g0/x/big/b", "g1/x/big/b"), rc.getAll("big", none, 2).keys) }.size)
    }
}
