/*
 * Mutable pair of a document and its mutated field mask, both null until set.
 */
package d7

class OverlayedDocument {
    @JvmField var document: e7.MutableDocument? = null
    @JvmField var mutatedFields: f7.FieldMask? = null
}
