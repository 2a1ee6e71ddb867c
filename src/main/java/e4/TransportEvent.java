package e4;

import java.util.Map;

public final class TransportEvent {
    public final String a;
    public final Integer b;
    public final EncodedPayload c;
    public final long d;
    public final long e;
    public final Map f;

    public TransportEvent(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        a = transportName;
        b = code;
        c = payload;
        d = eventMillis;
        e = uptimeMillis;
        f = autoMetadata;
    }
}
