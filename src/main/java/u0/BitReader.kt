package u0

class BitReader {
    private var a = ByteArray(0)
    private var p = 0
    private var l = 0

    fun o(source: ByteReader) {
        a = source.a
        l = source.c * 8
        p = source.b * 8
    }

    fun f(n: Int): Int {
        var v = 0
        repeat(n) {
            v = v shl 1 or (if (p < l) a[p shr 3].toInt() shr (7 - (p and 7)) and 1 else 0)
            p++
        }
        return v
    }

    fun b(): Int = l - p

    fun c() {
        p = (p + 7) and 7.inv()
    }
}
