package mb

object k_2 {
    @JvmStatic fun i0(items: Iterable<*>, d: Int): Int = (items as? Collection<*>)?.size ?: d
}
