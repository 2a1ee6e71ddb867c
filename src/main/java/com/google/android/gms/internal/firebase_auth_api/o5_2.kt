package com.google.android.gms.internal.firebase_auth_api

data class o5_2(val parameters: s5_2, val aesKey: o3_2, val hmacKey: o3_2, val outputPrefix: ii, val idRequirement: Int?)
