/*
 * Interface for a cache of remote documents: add, remove and fetch by key, fetch several keys or a
 * collection group page after an offset, and match a query while taking mutated keys into account.
 */
package d7

interface RemoteDocumentCache {
    fun removeAll(keys: ArrayList<*>)
    fun add(document: e7.MutableDocument, readTime: e7.SnapshotVersion)
    fun get(key: e7.DocumentKey): e7.MutableDocument
    fun getDocumentsMatchingQuery(query: b7.QueryOrPipeline, offset: e7.IndexOffset, mutatedKeys: Set<*>, context: b7.QueryContext?): HashMap<Any?, Any?>
    fun setIndexManager(indexManager: IndexManager)
    fun getAll(collectionGroup: String, offset: e7.IndexOffset, limit: Int): Map<*, *>
    fun getAll(keys: Iterable<*>): HashMap<Any?, Any?>
}
