package ea

import java.nio.ByteBuffer

interface BinaryMessenger {
    fun c(channel: String, message: ByteBuffer?, reply: v9.BinaryReply?)
    fun a(channel: String, handler: BinaryMessageHandler?)
    fun b(channel: String, handler: BinaryMessageHandler?, taskQueue: u9.TaskQueue)
}
