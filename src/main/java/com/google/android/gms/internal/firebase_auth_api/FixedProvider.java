/*
 * Returns the value it was built with on every get.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class FixedProvider {
    public final Object value;

    public FixedProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
