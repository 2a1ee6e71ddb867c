/*
 * Wall-clock time in nanoseconds derived from milliseconds, so 1500 ms reads as 1,500,000,000 ns.
 */
package bb

import java.util.concurrent.TimeUnit

class TimeProvider {
    fun currentTimeNanos(): Long = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())

    companion object {
        @JvmField
        val SYSTEM = TimeProvider()
    }
}
