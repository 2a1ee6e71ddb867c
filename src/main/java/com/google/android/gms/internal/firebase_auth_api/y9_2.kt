package com.google.android.gms.internal.firebase_auth_api

class y9_2(@JvmField val a: Class<*>)
