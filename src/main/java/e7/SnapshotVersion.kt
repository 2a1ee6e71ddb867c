/*
 * Comparable wrapper around a Timestamp; NONE is the zero timestamp and sorts before any later
 * version.
 */
package e7

data class SnapshotVersion(@JvmField val timestamp: e6.Timestamp) : Comparable<SnapshotVersion> {
    override fun compareTo(other: SnapshotVersion) = timestamp.compareTo(other.timestamp)

    companion object {
        @JvmField val NONE = SnapshotVersion(e6.Timestamp(0, 0))
    }
}
