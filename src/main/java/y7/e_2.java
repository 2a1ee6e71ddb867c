package y7;

public final class e_2 {
    public final byte[] a;

    public e_2(byte[] message) {
        a = message;
    }
}
