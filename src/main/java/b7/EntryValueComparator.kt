/*
 * Compares map entries by their values with the wrapped comparator; kind is not stored.
 */
package b7

class EntryValueComparator(private val comparator: Comparator<*>, kind: Int) : Comparator<Any?> {
    override fun compare(x: Any?, y: Any?): Int =
        (comparator as Comparator<Any?>).compare((x as Map.Entry<*, *>).value, (y as Map.Entry<*, *>).value)
}
