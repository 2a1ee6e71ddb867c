package com.google.android.gms.internal.firebase_auth_api

data class s5_2(val a: Int, val b: Int, val e: y4_2) {
    fun a(): Boolean = e != y4_2.y
}
