package f7

data class FieldMask(@JvmField val a: Set<String>) {
    fun c(o: FieldMask): FieldMask = FieldMask(a + o.a)

    companion object {
        @JvmField val b = FieldMask(emptySet())
    }
}
