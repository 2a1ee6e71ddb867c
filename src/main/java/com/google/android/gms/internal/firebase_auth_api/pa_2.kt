package com.google.android.gms.internal.firebase_auth_api

class pa_2(@JvmField val a: ii)
