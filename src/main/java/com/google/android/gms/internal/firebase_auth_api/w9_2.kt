package com.google.android.gms.internal.firebase_auth_api

class w9_2(@JvmField val a: ii)
