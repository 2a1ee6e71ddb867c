package d7

interface w_2 {
    fun k(keys: Set<*>): List<*>
}
