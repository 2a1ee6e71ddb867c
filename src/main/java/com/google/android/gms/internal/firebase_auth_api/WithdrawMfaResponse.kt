/*
 * Response type adding nullable idToken and refreshToken fields, both null until assigned.
 */
package com.google.android.gms.internal.firebase_auth_api

class WithdrawMfaResponse : BackendResponse() {
    @JvmField var idToken: String? = null
    @JvmField var refreshToken: String? = null
}
