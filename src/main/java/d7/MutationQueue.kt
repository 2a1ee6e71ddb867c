package d7

interface MutationQueue {
    fun k(keys: Set<*>): List<*>
}
