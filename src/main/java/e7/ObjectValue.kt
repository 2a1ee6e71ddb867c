/*
 * Wraps a mutable field map; root and mapValue return this same object.
 */
package e7

data class ObjectValue(@JvmField val fields: MutableMap<String, Any?> = HashMap()) {
    fun root() = this
    fun mapValue() = this
    fun fieldsMap() = fields
}
