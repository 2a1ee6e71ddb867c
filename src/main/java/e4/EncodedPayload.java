/*
 * Pairs an encoding with raw payload bytes; the array reference is stored as passed.
 */
package e4;

public final class EncodedPayload {
    public final b4.PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(b4.PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
