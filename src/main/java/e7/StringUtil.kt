/*
 * String helpers that prefix an int, join three strings, and log a prefixed int as a warning under
 * a given tag. append adds two strings to a builder and returns the builder's whole text, not just
 * the added part.
 */
package e7

import android.util.Log

object StringUtil {
    @JvmStatic fun withPrefix(value: Int, prefix: String): String = prefix + value

    @JvmStatic fun concat(a: String, b: String, c: String): String = a + b + c

    @JvmStatic fun logWarning(value: Int, prefix: String, tag: String) {
        Log.w(tag, prefix + value)
    }

    @JvmStatic fun append(sb: StringBuilder, a: String, b: String): String = sb.append(a).append(b).toString()
}
