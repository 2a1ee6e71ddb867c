package com.google.android.gms.internal.firebase_auth_api

data class o8_2(val id: Int)
