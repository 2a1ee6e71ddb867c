package u0

import android.util.Log

object a_2 {
    @JvmStatic
    fun s(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun t(tag: String, msg: String, tr: Throwable?) {
        Log.w(tag, msg, tr)
    }
}
