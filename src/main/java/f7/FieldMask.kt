/*
 * Immutable set of field names; union returns a new mask holding both sets.
 */
package f7

data class FieldMask(@JvmField val fields: Set<String>) {
    fun union(o: FieldMask): FieldMask = FieldMask(fields + o.fields)

    companion object {
        @JvmField val EMPTY = FieldMask(emptySet())
    }
}
