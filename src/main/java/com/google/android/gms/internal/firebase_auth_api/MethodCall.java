package com.google.android.gms.internal.firebase_auth_api;

public class MethodCall {
    public Object b;
    public Object c_2;
    public final int kind;

    public MethodCall(Object b, Object c_2, int kind, boolean flag) {
        this.b = b;
        this.c_2 = c_2;
        this.kind = kind;
    }
}
