/*
 * Predicate that tells whether a document belongs to a target, which is a Query when kind is 9 and
 * a pipeline otherwise.
 */
package a1

import a.PathUtils

class DocumentMatcher(@JvmField val target: Any?, @JvmField val kind: Int) : java.util.function.Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val doc = o as e7.MutableDocument
        // Documents that were not found never match.
        if (!doc.isFoundDocument()) return false
        val path = doc.key.path
        if (kind == 9) {
            val q = target as b7.Query
            // A collection-group query matches by group, otherwise the parent must equal the query
            // path; every filter must then return true.
            val inPath = if (q.collectionGroup != null) doc.key.collectionGroup() == q.collectionGroup else path.parent() == q.path
            return inPath && q.filters.all { (it as java.util.function.Function<Any?, Any?>).apply(doc) == true }
        }
        val p = target as y6.Pipeline
        val coll = PathUtils.collectionPath(p)
        // A collection source matches direct children, otherwise the key must equal a listed
        // document name, so a pipeline with neither source matches nothing.
        return if (coll != null) path.parent() == e7.ResourcePath.fromString(coll) else PathUtils.documentNames(p).any { e7.ResourcePath.fromString(it) == path }
    }
}
