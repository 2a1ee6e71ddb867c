/*
 * Runs each init step under one Mutex, so concurrent callers execute them one at a time.
 */
package e0

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoreCoordinator {
    private val mutex = Mutex()

    suspend fun runLocked(block: InitDataStep): Any? = mutex.withLock { block.invoke() }
}
