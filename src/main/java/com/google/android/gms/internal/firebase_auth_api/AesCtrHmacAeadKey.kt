/*
 * Key made of parameters, separate AES and HMAC key material, an output prefix and an optional id
 * requirement.
 */
package com.google.android.gms.internal.firebase_auth_api

data class AesCtrHmacAeadKey(val parameters: AesCtrHmacAeadParameters, val aesKey: AuthApiClient, val hmacKey: AuthApiClient, val outputPrefix: ImmutableBytes, val idRequirement: Int?)
