package com.google.android.gms.internal.firebase_auth_api

class BackendClient(@JvmField val b: Endpoint, @JvmField val f: String?)
