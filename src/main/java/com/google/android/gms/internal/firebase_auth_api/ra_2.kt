package com.google.android.gms.internal.firebase_auth_api

class ra_2(@JvmField val a: Class<*>)
