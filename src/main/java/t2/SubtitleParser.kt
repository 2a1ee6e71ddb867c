package t2

import java.util.function.Consumer

interface SubtitleParser {
    fun k(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: Consumer<Any?>)

    fun v(): Int
}
