package e4;

public final class EncodedPayload {
    public final b4.PayloadEncoding a;
    public final byte[] b;

    public EncodedPayload(b4.PayloadEncoding encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
