/*
 * Immutable event record of a transport name, an optional code, a payload, event and uptime times
 * in milliseconds, and a metadata map. Both times are primitive longs, so a non-null value must be
 * supplied for each; the map and payload are stored as passed.
 */
package e4;

import java.util.Map;

public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public TransportEvent(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
