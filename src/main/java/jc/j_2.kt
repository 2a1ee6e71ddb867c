package jc

import kotlinx.coroutines.channels.Channel

object j_2 {
    fun a(capacity: Int, unused: Any?, mask: Int): Channel<Any?> = Channel(capacity)
}
