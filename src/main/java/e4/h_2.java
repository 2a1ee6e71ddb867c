package e4;

import java.util.Map;

public final class h_2 {
    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map f;

    public h_2(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        a = transportName;
        b = code;
        c = payload;
        d = eventMillis;
        e = uptimeMillis;
        f = autoMetadata;
    }
}
