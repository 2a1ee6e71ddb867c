package d7

enum class s0_2(@JvmField val a: Int) {
    NO_DOCUMENT(1), FOUND_DOCUMENT(2), UNKNOWN_DOCUMENT(3);

    companion object {
        @JvmStatic fun a(document: e7.l_2): s0_2 {
            if (document.e()) return NO_DOCUMENT
            if (document.d()) return FOUND_DOCUMENT
            if (document.b == 4) return UNKNOWN_DOCUMENT
            d5.a_2.s("Unknown document type %s", document)
            throw NullPointerException()
        }
    }
}
