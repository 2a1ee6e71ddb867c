package d7

interface RemoteDocumentCache {
    fun removeAll(keys: ArrayList<*>)
    fun add(document: e7.MutableDocument, readTime: e7.SnapshotVersion)
    fun e(key: e7.DocumentKey): e7.MutableDocument
    fun f(query: b7.QueryOrPipeline, offset: e7.IndexOffset, mutatedKeys: Set<*>, context: b7.QueryContext?): HashMap<Any?, Any?>
    fun setIndexManager(indexManager: IndexManager)
    fun h(collectionGroup: String, offset: e7.IndexOffset, limit: Int): Map<*, *>
    fun j(keys: Iterable<*>): HashMap<Any?, Any?>
}
