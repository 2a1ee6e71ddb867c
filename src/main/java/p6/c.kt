package p6

import java.util.TreeMap

class c(@JvmField val a: TreeMap<Any?, Any?> = TreeMap()) : Iterable<Map.Entry<Any?, Any?>> {
    fun p(key: Any?, value: Any?): c {
        val m = TreeMap(a)
        m[key] = value
        return c(m)
    }

    fun k(from: Any?) = d_2(a.tailMap(from, true).entries.iterator())

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = a.entries.iterator()
}
