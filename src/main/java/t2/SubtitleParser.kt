/*
 * Parses a byte range of subtitle data, hands each result to a consumer, and reports its cue
 * replacement behavior.
 */
package t2

import java.util.function.Consumer

interface SubtitleParser {
    fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: Consumer<Any?>)

    fun getCueReplacementBehavior(): Int
}
