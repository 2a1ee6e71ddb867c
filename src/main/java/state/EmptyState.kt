/*
 * Single shared state with version -1, below every non-negative version.
 */
package state

class EmptyState private constructor() : StateValue(-1) {
    companion object {
        @JvmField val instance = EmptyState()
    }
}
