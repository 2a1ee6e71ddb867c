package p6

import java.util.TreeMap

class ImmutableSortedMap(@JvmField val a: TreeMap<Any?, Any?> = TreeMap()) : Iterable<Map.Entry<Any?, Any?>> {
    fun p(key: Any?, value: Any?): ImmutableSortedMap {
        val m = TreeMap(a)
        m[key] = value
        return ImmutableSortedMap(m)
    }

    fun k(from: Any?) = KeyIterator(a.tailMap(from, true).entries.iterator())

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = a.entries.iterator()
}
