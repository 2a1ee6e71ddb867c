/*
 * Keeps an in-memory index from collection group name to the sorted parent paths that hold such a
 * collection, guarded by a lock on parents. It also keeps a map of found documents by key.
 */
package d7

import java.util.TreeSet

open class IndexManager {
    @JvmField val parents = HashMap<String, TreeSet<e7.ResourcePath>>()
    @JvmField val entries = HashMap<Any?, Any?>()

    open fun addCollection(collectionPath: e7.ResourcePath) {
        // Example: collection path rooms/a/messages records parent rooms/a under group messages;
        // the TreeSet drops duplicate parents and keeps them sorted.
        synchronized(parents) { parents.getOrPut(collectionPath.lastSegment()) { TreeSet() }.add(collectionPath.parent()) }
    }

    /**
     * Returns a copy made under the lock, so callers can iterate without holding it; an unknown or
     * null group gives an empty list.
     */
    open fun parentsOf(collectionGroup: String?): List<e7.ResourcePath> = synchronized(parents) { ArrayList(parents[collectionGroup] ?: emptySet()) }

    open fun updateEntries(documents: p6.ImmutableSortedMap) {
        // Documents that are not found are removed rather than stored; unlike parents, entries is
        // updated without a lock.
        for ((k, d) in documents) if ((d as e7.MutableDocument).isFoundDocument()) entries[k] = d else entries.remove(k)
    }
}
