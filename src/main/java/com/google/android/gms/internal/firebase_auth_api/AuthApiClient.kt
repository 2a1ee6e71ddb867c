// Stand-in for the sign-in service: z records each account request in sent instead of sending it.
package com.google.android.gms.internal.firebase_auth_api

class AuthApiClient(@JvmField val b: Any?) {
    @JvmField val sent = ArrayList<Pair<TokenFollowUpRequest, AuthCallback>>()

    fun z(request: TokenFollowUpRequest, callback: AuthCallback) {
        sent.add(request to callback)
    }
}
