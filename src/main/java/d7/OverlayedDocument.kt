package d7

class OverlayedDocument {
    @JvmField var a: e7.MutableDocument? = null
    @JvmField var b: f7.FieldMask? = null
}
