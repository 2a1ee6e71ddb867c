/*
 * Cursor over a byte array with a read position and a limit. Reads are unsigned and big-endian,
 * and they check only the array bounds, not the limit.
 */
package u0;

public class ByteReader {
    public byte[] data = new byte[0];
    public int position, limit;

    /**
     * Stores the given array itself, not a copy, and rewinds position to 0.
     */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public void skipBytes(int n) {
        position += n;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x01 0x02 give 258, and position advances by 2.
        return (data[position++] & 255) << 8 | data[position++] & 255;
    }

    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
