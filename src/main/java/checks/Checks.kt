/*
 * Returns the string unchanged, or throws IllegalArgumentException if it is null or empty.
 */
package checks

object Checks {
    @JvmStatic
    fun requireNotEmpty(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }
}
