package com.google.android.gms.internal.firebase_auth_api;

import java.util.Map;

public final class f_2 {
    public String a;
    public Integer b;
    public e4.l_2 c_2;
    public Long d;
    public Long e;
    public Map f;

    public e4.h_2 d() {
        String missing = (a == null ? " transportName" : "") + (c_2 == null ? " encodedPayload" : "")
                + (d == null ? " eventMillis" : "") + (e == null ? " uptimeMillis" : "") + (f == null ? " autoMetadata" : "");
        if (!missing.isEmpty()) {
            okhttp3.a_2.o("Missing required properties:" + missing);
            return null;
        }
        return new e4.h_2(a, b, c_2, d, e, f);
    }
}
