package com.google.android.gms.internal.firebase_auth_api;

public class d_2 {
    public final Object a;

    public d_2(Object a) {
        this.a = a;
    }

    public Object get() {
        return a;
    }
}
