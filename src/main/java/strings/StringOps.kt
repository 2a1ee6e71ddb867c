/*
 * Thin wrappers over Kotlin's isBlank, removePrefix and trim; removePrefix returns s unchanged
 * when the prefix is absent.
 */
package strings

object StringOps {
    fun isBlank(s: CharSequence): Boolean = s.isBlank()

    fun removePrefix(s: String, prefix: CharSequence): String = s.removePrefix(prefix)

    fun trim(s: CharSequence): CharSequence = s.trim()
}
