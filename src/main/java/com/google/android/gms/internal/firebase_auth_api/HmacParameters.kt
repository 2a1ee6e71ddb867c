/*
 * Key and tag sizes with variant and hash type, compared by value.
 */
package com.google.android.gms.internal.firebase_auth_api

data class HmacParameters(val keySize: Int, val tagSize: Int, val variant: HmacVariant, val hashType: HmacHashType)
