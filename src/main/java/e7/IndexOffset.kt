/*
 * Position made of read time, document key and largest batch id; DOCUMENT_COMPARATOR orders
 * documents by read time, then by key.
 */
package e7

class IndexOffset(@JvmField val readTime: SnapshotVersion, @JvmField val documentKey: DocumentKey, @JvmField val largestBatchId: Int) {
    companion object {
        @JvmField val DOCUMENT_COMPARATOR: Comparator<MutableDocument> = compareBy<MutableDocument>({ it.readTime }, { it.key })
    }
}
