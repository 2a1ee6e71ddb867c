package e7

class IndexOffset(@JvmField val a: SnapshotVersion, @JvmField val b: DocumentKey, @JvmField val c_2: Int) {
    companion object {
        @JvmField val e: Comparator<MutableDocument> = compareBy<MutableDocument>({ it.d }, { it.a })
    }
}
