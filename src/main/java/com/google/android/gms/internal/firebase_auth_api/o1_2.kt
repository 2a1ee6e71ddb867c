package com.google.android.gms.internal.firebase_auth_api

class o1_2(@JvmField val b: String) : f0()
