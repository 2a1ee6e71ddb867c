package hc

import kotlinx.coroutines.CompletableDeferred

class u_2 {
    @JvmField val d = CompletableDeferred<Any?>()
    val isCompleted: Boolean get() = d.isCompleted

    fun A(value: Any?): Boolean = d.complete(value)
}
