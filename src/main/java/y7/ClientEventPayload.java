package y7;

public final class ClientEventPayload {
    public final byte[] a;

    public ClientEventPayload(byte[] message) {
        a = message;
    }
}
