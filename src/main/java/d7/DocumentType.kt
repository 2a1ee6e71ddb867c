/*
 * Maps a document to a stored code: no-document gives 1, found gives 2, and internal type 4 gives
 * 3. These codes differ from MutableDocument.type values 3, 2 and 4, and any other type throws
 * AssertionError through fail.
 */
package d7

enum class DocumentType(@JvmField val code: Int) {
    NO_DOCUMENT(1), FOUND_DOCUMENT(2), UNKNOWN_DOCUMENT(3);

    companion object {
        @JvmStatic fun of(document: e7.MutableDocument): DocumentType {
            if (document.isNoDocument()) return NO_DOCUMENT
            if (document.isFoundDocument()) return FOUND_DOCUMENT
            if (document.type == 4) return UNKNOWN_DOCUMENT
            d5.Util.fail("Unknown document type %s", document)
            throw NullPointerException()
        }
    }
}
