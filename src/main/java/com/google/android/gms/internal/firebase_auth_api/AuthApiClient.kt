// Stand-in for the sign-in service: send records each account request in sent instead of sending it.
package com.google.android.gms.internal.firebase_auth_api

class AuthApiClient(@JvmField val value: Any?) {
    @JvmField val sent = ArrayList<Pair<TokenFollowUpRequest, AuthCallback>>()

    fun send(request: TokenFollowUpRequest, callback: AuthCallback) {
        sent.add(request to callback)
    }
}
