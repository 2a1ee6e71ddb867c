package hc

import kotlin.coroutines.CoroutineContext

fun interface b0_2 {
    fun a(): CoroutineContext
}
