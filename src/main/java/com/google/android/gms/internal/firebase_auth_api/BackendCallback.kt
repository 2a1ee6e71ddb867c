package com.google.android.gms.internal.firebase_auth_api

interface BackendCallback {
    fun i(response: BackendResponse)
    fun zza_2(message: String)
}
