/*
 * Query shape: a target path or collection group, filter predicates, ordering, limit and bounds.
 */
package b7

// filters: java.util.function.Function predicates over an e7.MutableDocument.
class Query(
    @JvmField val path: e7.ResourcePath, @JvmField val collectionGroup: String?, @JvmField val filters: List<*>, @JvmField val orderBys: List<*>,
    @JvmField val limit: Long, @JvmField val limitType: Any?, @JvmField val startAt: Any?, @JvmField val endAt: Any?
) {
    /**
     * True only with no group, no filters and an even nonzero segment count, so rooms/r1 counts
     * and rooms does not.
     */
    fun isDocumentQuery(): Boolean = collectionGroup == null && path.segments.size > 0 && path.segments.size % 2 == 0 && filters.isEmpty()
}
