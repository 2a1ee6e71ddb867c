/*
 * Reads bits most-significant first from a ByteReader's bytes, starting at that reader's position.
 * Reads past its limit yield zero bits. load copies the positions, so reading bits does not move
 * the ByteReader.
 */
package u0

class BitReader {
    private var data = ByteArray(0)
    private var bitPosition = 0
    private var bitLimit = 0

    fun load(source: ByteReader) {
        data = source.data
        bitLimit = source.limit * 8
        bitPosition = source.position * 8
    }

    fun readBits(n: Int): Int {
        var v = 0
        repeat(n) {
            // For example, with byte 0xA0 (10100000), readBits(3) returns 101, which is 5.
            v = v shl 1 or (if (bitPosition < bitLimit) data[bitPosition shr 3].toInt() shr (7 - (bitPosition and 7)) and 1 else 0)
            bitPosition++
        }
        return v
    }

    fun bitsLeft(): Int = bitLimit - bitPosition

    fun byteAlign() {
        // Rounds up to the next multiple of 8; for example, 9 becomes 16 and 8 stays 8.
        bitPosition = (bitPosition + 7) and 7.inv()
    }
}
