package e7

data class MutableDocument(
    @JvmField var a: DocumentKey,
    @JvmField var b: Int,
    @JvmField var c: SnapshotVersion,
    @JvmField var d: SnapshotVersion,
    @JvmField var e: ObjectValue,
    @JvmField var f: Int
) {
    fun d() = b == 2
    fun e() = b == 3

    companion object {
        @JvmStatic fun h(key: DocumentKey) = MutableDocument(key, 1, SnapshotVersion.b, SnapshotVersion.b, ObjectValue(), 0)
        @JvmStatic fun i(key: DocumentKey, version: SnapshotVersion) = MutableDocument(key, 3, version, SnapshotVersion.b, ObjectValue(), 0)
    }
}
