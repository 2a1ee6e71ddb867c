// Stand-in for the sign-in service: z records each account request in sent instead of sending it.
package com.google.android.gms.internal.firebase_auth_api

class o3_2(@JvmField val b: Any?) {
    @JvmField val sent = ArrayList<Pair<c1_2, x_2>>()

    fun z(request: c1_2, callback: x_2) {
        sent.add(request to callback)
    }
}
