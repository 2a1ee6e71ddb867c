/*
 * Immutable wrapper around one client event payload.
 */
package b4;

public final class ClientEvent {
    public final y7.ClientEventPayload payload;

    public ClientEvent(y7.ClientEventPayload payload) {
        this.payload = payload;
    }
}
