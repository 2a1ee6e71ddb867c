package com.google.android.gms.internal.firebase_auth_api

class Endpoint(private val baseUrl: String, @JvmField val b: FixedProvider) {
    fun b(path: String, f: String?): String = baseUrl + path + if (f != null) "?key=$f" else ""
}
