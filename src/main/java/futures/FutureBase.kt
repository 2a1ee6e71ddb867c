/*
 * Base class holding a volatile value and a one-shot latch. complete counts the latch down,
 * releasing anything waiting on done; later calls have no effect.
 */
package futures

import java.util.concurrent.CountDownLatch

abstract class FutureBase {
    @Volatile @JvmField var value: Any? = null
    @JvmField val done = CountDownLatch(1)

    class Helper {
        fun compareAndSetValue(future: FutureBase, expect: Any?, update: Any?): Boolean = synchronized(future) {
            // The expected value is compared by identity under the future's monitor, so an equal
            // but distinct object does not match.
            if (future.value !== expect) return false
            future.value = update
            true
        }
    }

    companion object {
        @JvmField val atomicHelper = Helper()

        @JvmStatic fun complete(future: FutureBase) = future.done.countDown()
    }
}
