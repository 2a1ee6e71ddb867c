/*
 * Wraps a TreeMap as a sorted map. insert copies the whole map and returns a new instance, leaving
 * the receiver unchanged. keysFrom walks keys upward from a lower bound.
 */
package p6

import java.util.TreeMap

class ImmutableSortedMap(@JvmField val map: TreeMap<Any?, Any?> = TreeMap()) : Iterable<Map.Entry<Any?, Any?>> {
    fun insert(key: Any?, value: Any?): ImmutableSortedMap {
        // Each insert costs a full copy; for example, inserting into a 3-entry map builds a new
        // 4-entry TreeMap.
        val m = TreeMap(map)
        m[key] = value
        return ImmutableSortedMap(m)
    }

    /**
     * The bound is inclusive: keysFrom(b) over keys a, b, c yields b, then c.
     */
    fun keysFrom(from: Any?) = KeyIterator(map.tailMap(from, true).entries.iterator())

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = map.entries.iterator()
}
