package u0;

public class ByteReader {
    public byte[] a = new byte[0];
    public int b, c;

    public void K(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    public void M(int pos) {
        b = pos;
    }

    public void N(int n) {
        b += n;
    }

    public int G() {
        return (a[b++] & 255) << 8 | a[b++] & 255;
    }

    public int z() {
        return a[b++] & 255;
    }

    public int a() {
        return c - b;
    }
}
