package ea

import java.nio.ByteBuffer

interface m_2 {
    fun a(message: Any?): ByteBuffer?
    fun b(message: ByteBuffer?): Any?
}
