/*
 * Named variant, compared by name.
 */
package com.google.android.gms.internal.firebase_auth_api

data class HpkeVariant(val name: String)
