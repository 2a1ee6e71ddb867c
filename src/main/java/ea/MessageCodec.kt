package ea

import java.nio.ByteBuffer

interface MessageCodec {
    fun a(message: Any?): ByteBuffer?
    fun b(message: ByteBuffer?): Any?
}
