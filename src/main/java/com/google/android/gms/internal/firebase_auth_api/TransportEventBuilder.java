package com.google.android.gms.internal.firebase_auth_api;

import java.util.Map;

public final class TransportEventBuilder {
    public String a;
    public Integer b;
    public e4.EncodedPayload c_2;
    public Long d;
    public Long e;
    public Map f;

    public e4.TransportEvent d() {
        String missing = (a == null ? " transportName" : "") + (c_2 == null ? " encodedPayload" : "")
                + (d == null ? " eventMillis" : "") + (e == null ? " uptimeMillis" : "") + (f == null ? " autoMetadata" : "");
        if (!missing.isEmpty()) {
            okhttp3.ProblemReporter.o("Missing required properties:" + missing);
            return null;
        }
        return new e4.TransportEvent(a, b, c_2, d, e, f);
    }
}
