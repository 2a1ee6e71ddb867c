/*
 * Carries a mutable method and arguments pair plus an integer kind that is fixed at construction.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class MethodCall {
    public Object method;
    public Object arguments;
    public final int kind;

    public MethodCall(Object method, Object arguments, int kind, boolean flag) {
        this.method = method;
        this.arguments = arguments;
        this.kind = kind;
    }
}
