package mb

object i_2 {
    @JvmStatic fun x0(items: Iterable<*>): List<Any?> = items.toList()

    @JvmStatic fun k0(list: List<*>): Any? = list.first()
}
