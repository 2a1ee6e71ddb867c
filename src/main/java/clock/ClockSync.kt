/*
 * Process-wide time value and set flag, plus a shared lock object to synchronize on.
 */
package clock

object ClockSync {
    @JvmField
    val lock = Any()

    @JvmField
    var hasTime = false

    @JvmField
    var time = 0L
}
