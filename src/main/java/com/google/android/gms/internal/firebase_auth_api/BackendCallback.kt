/*
 * Receives either a backend response or a failure message.
 */
package com.google.android.gms.internal.firebase_auth_api

interface BackendCallback {
    fun onSuccess(response: BackendResponse)
    fun onFailure(message: String)
}
