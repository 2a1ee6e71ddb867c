/*
 * AES and HMAC key sizes with a prefix variant; every variant except NO_PREFIX requires an id.
 */
package com.google.android.gms.internal.firebase_auth_api

data class AesCtrHmacAeadParameters(val aesKeySize: Int, val hmacKeySize: Int, val variant: OutputPrefixVariant) {
    fun hasIdRequirement(): Boolean = variant != OutputPrefixVariant.NO_PREFIX
}
