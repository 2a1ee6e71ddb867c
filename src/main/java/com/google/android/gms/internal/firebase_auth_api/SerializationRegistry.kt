package com.google.android.gms.internal.firebase_auth_api

class SerializationRegistry(@JvmField val a: Map<*, *>, @JvmField val b: Map<*, *>, @JvmField val c: Map<*, *>, @JvmField val d: Map<*, *>)
