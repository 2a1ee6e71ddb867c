package com.google.android.gms.internal.firebase_auth_api

data class AesCtrHmacAeadParameters(val a: Int, val b: Int, val e: OutputPrefixVariant) {
    fun a(): Boolean = e != OutputPrefixVariant.y
}
