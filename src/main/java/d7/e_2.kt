package d7

import java.util.TreeSet

open class e_2 {
    @JvmField val a = HashMap<String, TreeSet<e7.n_2>>()
    @JvmField val b = HashMap<Any?, Any?>()

    open fun o(collectionPath: e7.n_2) {
        synchronized(a) { a.getOrPut(collectionPath.o()) { TreeSet() }.add(collectionPath.s()) }
    }

    open fun f(collectionGroup: String?): List<e7.n_2> = synchronized(a) { ArrayList(a[collectionGroup] ?: emptySet()) }

    open fun r(documents: p6.c) {
        for ((k, d) in documents) if ((d as e7.l_2).d()) b[k] = d else b.remove(k)
    }
}
