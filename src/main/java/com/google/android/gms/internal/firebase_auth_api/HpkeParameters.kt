/*
 * Combines KEM, KDF, AEAD and variant in one value.
 */
package com.google.android.gms.internal.firebase_auth_api

data class HpkeParameters(val kem: HpkeKem, val kdf: HpkeKdf, val aead: HpkeAead, val variant: HpkeVariant)
