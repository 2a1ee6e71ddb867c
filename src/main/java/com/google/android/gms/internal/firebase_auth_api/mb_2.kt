package com.google.android.gms.internal.firebase_auth_api

data class mb_2(val name: String)
