/*
 * Tracks a current time that follows elapsed realtime plus a synced offset once an offset is set,
 * and the wall clock otherwise.
 */
package media

import android.os.SystemClock

class MediaTimer {
    var syncedTime = -9223372036854775807L

    @JvmField
    var now = 0L

    @JvmField
    var refreshDue = false

    fun refresh(scheduleNext: Boolean) {
        // For example, syncedTime 5000 and elapsedRealtime 1000 give now = 6000; while syncedTime
        // still holds its initial value, the wall clock is used.
        now = if (syncedTime != -9223372036854775807L) SystemClock.elapsedRealtime() + syncedTime else System.currentTimeMillis()
        if (scheduleNext) refreshDue = true
    }
}
