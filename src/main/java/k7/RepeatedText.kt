/*
 * Joins count copies of seq with delimiter between them: repeat("ab", 3, "-") gives ab-ab-ab, and
 * a count of 0 or less gives an empty builder.
 */
package k7

object RepeatedText {
    @JvmStatic fun repeat(seq: CharSequence, count: Int, delimiter: CharSequence): StringBuilder {
        val sb = StringBuilder()
        for (i in 0 until count) sb.append(if (i == 0) "" else delimiter).append(seq)
        return sb
    }
}
