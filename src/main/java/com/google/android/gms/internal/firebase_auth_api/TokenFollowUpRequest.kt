/*
 * Immutable data holder for an app instance, an ID token and a second token string.
 */
package com.google.android.gms.internal.firebase_auth_api

data class TokenFollowUpRequest(val app: l6.FirebaseApp, val idToken: String, val token: String)
