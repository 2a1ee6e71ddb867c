/*
 * Closes a resource; a close failure is added as suppressed to a pending cause and propagates when
 * there is no cause.
 */
package closing

import java.io.Closeable

object Closer {
    fun closeFinally(c: Closeable?, cause: Throwable?) {
        when {
            c == null -> {}
            cause == null -> c.close()
            else -> try {
                c.close()
            } catch (t: Throwable) {
                cause.addSuppressed(t)
            }
        }
    }
}
