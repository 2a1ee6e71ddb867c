package com.google.android.gms.internal.firebase_auth_api

class n2_2 : f0() {
    @JvmField var idToken: String? = null
    @JvmField var refreshToken: String? = null
}
