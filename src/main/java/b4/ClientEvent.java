package b4;

public final class ClientEvent {
    public final y7.ClientEventPayload a;

    public ClientEvent(y7.ClientEventPayload payload) {
        a = payload;
    }
}
