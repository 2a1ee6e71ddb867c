/*
 * Mutable document record whose integer type decides its kind: 2 is found and 3 is no document.
 * The factories build an invalid document (type 1) or a no-document carrying a version, both with
 * empty values and read time NONE.
 */
package e7

data class MutableDocument(
    @JvmField var key: DocumentKey,
    @JvmField var type: Int,
    @JvmField var version: SnapshotVersion,
    @JvmField var readTime: SnapshotVersion,
    @JvmField var value: ObjectValue,
    @JvmField var state: Int
) {
    fun isFoundDocument() = type == 2
    fun isNoDocument() = type == 3

    companion object {
        @JvmStatic fun newInvalidDocument(key: DocumentKey) = MutableDocument(key, 1, SnapshotVersion.NONE, SnapshotVersion.NONE, ObjectValue(), 0)
        @JvmStatic fun newNoDocument(key: DocumentKey, version: SnapshotVersion) = MutableDocument(key, 3, version, SnapshotVersion.NONE, ObjectValue(), 0)
    }
}
