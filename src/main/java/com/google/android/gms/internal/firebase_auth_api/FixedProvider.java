package com.google.android.gms.internal.firebase_auth_api;

public class FixedProvider {
    public final Object a;

    public FixedProvider(Object a) {
        this.a = a;
    }

    public Object get() {
        return a;
    }
}
