/*
 * Interface returning the batches that affect a given set of keys.
 */
package d7

interface MutationQueue {
    fun batchesAffecting(keys: Set<*>): List<*>
}
