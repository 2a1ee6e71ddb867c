package com.google.android.gms.internal.firebase_auth_api

class g0_2(@JvmField val b: Endpoint, @JvmField val f: String?)
