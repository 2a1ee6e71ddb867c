package e7

data class ObjectValue(@JvmField val a: MutableMap<String, Any?> = HashMap()) {
    fun b() = this
    fun R() = this
    fun x() = a
}
