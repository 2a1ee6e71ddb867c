package bb

import java.util.concurrent.TimeUnit

class TimeProvider {
    fun a(): Long = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())

    companion object {
        @JvmField
        val b = TimeProvider()
    }
}
