/*
 * Wraps a Query so it can be passed where a QueryOrPipeline is expected.
 */
package b7

class ClassicQuery(@JvmField val query: Query) : QueryOrPipeline
