package e7

class IndexOffset(@JvmField val a: SnapshotVersion, @JvmField val b: DocumentKey, @JvmField val largestBatchId: Int) {
    companion object {
        @JvmField val DOCUMENT_COMPARATOR: Comparator<MutableDocument> = compareBy<MutableDocument>({ it.d }, { it.a })
    }
}
