/*
 * Backend response that carries one ID token.
 */
package com.google.android.gms.internal.firebase_auth_api

class IdTokenResponse(@JvmField val idToken: String) : BackendResponse()
