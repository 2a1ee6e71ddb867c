package d7

class QueryRowFilter(kind: Int, private val query: Any?, private val mutatedKeys: Any?) : java.util.function.Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        val doc = o as e7.MutableDocument
        val q = query
        val matcher = if (q is b7.ClassicQuery) a1.DocumentMatcher(q.query, 9) else a1.DocumentMatcher((q as b7.PipelineQuery).pipeline, 10)
        return (mutatedKeys as Set<*>).contains(doc.key) || matcher.apply(doc) as Boolean
    }
}
