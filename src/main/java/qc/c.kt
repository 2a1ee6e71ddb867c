package qc

import kotlinx.coroutines.sync.Mutex

class c {
    private val mutex = Mutex()

    suspend fun c() = mutex.lock(null)

    fun e(owner: Any?) = mutex.unlock(owner)
}
