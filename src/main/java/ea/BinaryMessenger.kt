/*
 * Sends binary messages on named channels with an optional reply. It also registers a handler per
 * channel, optionally on a task queue, and accepts a null handler.
 */
package ea

import java.nio.ByteBuffer

interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?, reply: v9.BinaryReply?)
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?, taskQueue: u9.TaskQueue)
}
