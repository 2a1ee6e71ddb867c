package com.google.android.gms.internal.firebase_auth_api

data class z5_2(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: y4_2)
