/*
 * Decides whether a document belongs in a query result. Keys in mutatedKeys pass, and other
 * documents must match the classic query or the pipeline.
 */
package d7

class QueryRowFilter(kind: Int, private val query: Any?, private val mutatedKeys: Any?) : java.util.function.Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val doc = o as e7.MutableDocument
        // A new matcher is built on every call; a query that is neither ClassicQuery nor
        // PipelineQuery throws ClassCastException.
        val matcher = if (query is b7.ClassicQuery) a1.DocumentMatcher(query.query, 9) else a1.DocumentMatcher((query as b7.PipelineQuery).pipeline, 10)
        return (mutatedKeys as Set<*>).contains(doc.key) || matcher.apply(doc) as Boolean
    }
}
