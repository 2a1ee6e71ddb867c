package e4;

public final class l_2 {
    public final b4.c a;
    public final byte[] b;

    public l_2(b4.c encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
