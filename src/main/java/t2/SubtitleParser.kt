package t2

interface SubtitleParser {
    fun k(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: u0.f_2)

    fun v(): Int
}
