package y7;

/**
 * Wraps a byte-array message; the array is stored as given, not copied.
 */
public final class ClientEventPayload {
    public final byte[] message;

    public ClientEventPayload(byte[] message) {
        this.message = message;
    }
}
