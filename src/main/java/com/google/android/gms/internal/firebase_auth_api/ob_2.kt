package com.google.android.gms.internal.firebase_auth_api

data class ob_2(val keySize: Int, val tagSize: Int, val variant: mb_2, val hashType: nb_2)
