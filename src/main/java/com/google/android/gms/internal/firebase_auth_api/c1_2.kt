package com.google.android.gms.internal.firebase_auth_api

data class c1_2(val app: l6.f_2, val idToken: String, val token: String)
