package com.google.android.gms.internal.firebase_auth_api

data class n8_2(val id: Int)
