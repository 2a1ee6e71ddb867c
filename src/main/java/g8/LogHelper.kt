/*
 * Logs at DEBUG when the level is 1 and at WARN for any other level.
 */
package g8

import android.util.Log

object LogHelper {
    @JvmStatic fun log(level: Int, tag: String, message: String) {
        Log.println(if (level == 1) Log.DEBUG else Log.WARN, tag, message)
    }
}
