package b7

// e: filters (java.util.function.Function predicates over an e7.MutableDocument), a: order-bys, h: limit, i: limit type, j/k: bounds.
class Query(
    @JvmField val f: e7.ResourcePath, @JvmField val g: String?, @JvmField val e: List<*>, @JvmField val a: List<*>,
    @JvmField val h: Long, @JvmField val i: Any?, @JvmField val j: Any?, @JvmField val k: Any?
) {
    fun d(): Boolean = g == null && f.segments.size > 0 && f.segments.size % 2 == 0 && e.isEmpty()
}
