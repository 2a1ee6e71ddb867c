package com.google.android.gms.internal.firebase_auth_api

data class r8_2(val kem: q8_2, val kdf: o8_2, val aead: n8_2, val variant: p8_2)
