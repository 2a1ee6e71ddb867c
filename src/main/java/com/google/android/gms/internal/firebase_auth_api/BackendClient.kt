/*
 * Pairs an endpoint with an optional API key.
 */
package com.google.android.gms.internal.firebase_auth_api

class BackendClient(@JvmField val endpoint: Endpoint, @JvmField val apiKey: String?)
