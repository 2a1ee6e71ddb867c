package com.google.android.gms.internal.firebase_auth_api

interface m0_2 {
    fun i(response: f0)
    fun zza_2(message: String)
}
