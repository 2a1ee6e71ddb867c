package e7

import android.util.Log

object StringUtil {
    @JvmStatic fun d(value: Int, prefix: String): String = prefix + value

    @JvmStatic fun o(a: String, b: String, c: String): String = a + b + c

    @JvmStatic fun n(value: Int, prefix: String, tag: String) {
        Log.w(tag, prefix + value)
    }

    @JvmStatic fun i(sb: StringBuilder, a: String, b: String): String = sb.append(a).append(b).toString()
}
