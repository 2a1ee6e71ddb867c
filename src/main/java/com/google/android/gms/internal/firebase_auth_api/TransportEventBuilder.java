/*
 * Collects the fields for a TransportEvent and builds one only when every required field is set.
 * Otherwise it reports the names of the missing fields and returns null instead of an event.
 */
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Map;

public final class TransportEventBuilder {
    public String transportName;
    public Integer code;
    public e4.EncodedPayload encodedPayload;
    public Long eventMillis;
    public Long uptimeMillis;
    public Map autoMetadata;

    public e4.TransportEvent build() {
        // code is the one field left out of this check, so it may stay null. Each missing name
        // adds a leading space: with transportName and eventMillis unset, missing becomes "
        // transportName eventMillis".
        String missing = (transportName == null ? " transportName" : "") + (encodedPayload == null ? " encodedPayload" : "")
                + (eventMillis == null ? " eventMillis" : "") + (uptimeMillis == null ? " uptimeMillis" : "") + (autoMetadata == null ? " autoMetadata" : "");
        if (!missing.isEmpty()) {
            okhttp3.ProblemReporter.report("Missing required properties:" + missing);
            return null;
        }
        // eventMillis and uptimeMillis are unboxed to long here, and the null check above keeps
        // that from throwing.
        return new e4.TransportEvent(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
    }
}
