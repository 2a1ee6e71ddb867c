/*
 * Strips leading whitespace up to and including the | margin on each line, and drops a blank first
 * and last line.
 */
package strings

object StringFormatting {
    fun tidy(text: String): String = text.trimMargin()
}
