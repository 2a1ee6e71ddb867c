package com.google.android.gms.internal.firebase_auth_api

data class p8_2(val name: String)
