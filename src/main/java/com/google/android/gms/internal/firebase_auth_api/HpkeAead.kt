/*
 * Numeric identifier, compared by value.
 */
package com.google.android.gms.internal.firebase_auth_api

data class HpkeAead(val id: Int)
