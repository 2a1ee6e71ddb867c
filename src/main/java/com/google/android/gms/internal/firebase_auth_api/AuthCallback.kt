/*
 * Receives either a failure status or a backend response.
 */
package com.google.android.gms.internal.firebase_auth_api

import com.google.android.gms.common.api.Status

interface AuthCallback {
    fun onFailure(status: Status)
    fun onSuccess(response: BackendResponse)
}
