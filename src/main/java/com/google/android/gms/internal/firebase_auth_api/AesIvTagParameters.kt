/*
 * Key, IV and tag sizes with a prefix variant, compared by value.
 */
package com.google.android.gms.internal.firebase_auth_api

data class AesIvTagParameters(val keySize: Int, val ivSize: Int, val tagSize: Int, val variant: OutputPrefixVariant)
