package bb

import java.util.concurrent.TimeUnit

class g5_2 {
    fun a(): Long = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())

    companion object {
        @JvmField
        val b = g5_2()
    }
}
