package ea

import java.nio.ByteBuffer

interface f_2 {
    fun c(channel: String, message: ByteBuffer?, reply: v9.i_2?)
    fun a(channel: String, handler: d_2?)
    fun b(channel: String, handler: d_2?, taskQueue: u9.l_2)
}
