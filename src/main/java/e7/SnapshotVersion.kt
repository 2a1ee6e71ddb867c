package e7

data class SnapshotVersion(@JvmField val a: e6.Timestamp) : Comparable<SnapshotVersion> {
    override fun compareTo(other: SnapshotVersion) = a.compareTo(other.a)

    companion object {
        @JvmField val b = SnapshotVersion(e6.Timestamp(0, 0))
    }
}
