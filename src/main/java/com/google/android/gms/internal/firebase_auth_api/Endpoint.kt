/*
 * Builds request URLs, adding the key only when apiKey is non-null: b, /p and k give b/p?key=k.
 */
package com.google.android.gms.internal.firebase_auth_api

class Endpoint(private val baseUrl: String, @JvmField val config: FixedProvider) {
    fun url(path: String, apiKey: String?): String = baseUrl + path + if (apiKey != null) "?key=$apiKey" else ""
}
