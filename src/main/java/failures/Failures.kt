/*
 * Throws IllegalStateException with a String.format message; returning Nothing lets callers use it
 * as an expression.
 */
package failures

object Failures {
    @JvmStatic fun fail(format: String, vararg args: Any?): Nothing = throw IllegalStateException(String.format(format, *args))
}
