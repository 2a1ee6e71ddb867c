package d7

import java.util.TreeSet

open class IndexManager {
    @JvmField val a = HashMap<String, TreeSet<e7.ResourcePath>>()
    @JvmField val b = HashMap<Any?, Any?>()

    open fun o(collectionPath: e7.ResourcePath) {
        synchronized(a) { a.getOrPut(collectionPath.o()) { TreeSet() }.add(collectionPath.s()) }
    }

    open fun f(collectionGroup: String?): List<e7.ResourcePath> = synchronized(a) { ArrayList(a[collectionGroup] ?: emptySet()) }

    open fun r(documents: p6.ImmutableSortedMap) {
        for ((k, d) in documents) if ((d as e7.MutableDocument).d()) b[k] = d else b.remove(k)
    }
}
