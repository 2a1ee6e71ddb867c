package e0

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class a1_2 {
    private val mutex = Mutex()

    suspend fun b(block: n_2): Any? = mutex.withLock { block.invoke() }
}
