package com.google.android.gms.internal.firebase_auth_api

class HmacHashType private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val b = HmacHashType("SHA1")
        @JvmField val c = HmacHashType("SHA224")
        @JvmField val d = HmacHashType("SHA256")
        @JvmField val e = HmacHashType("SHA384")
        @JvmField val f = HmacHashType("SHA512")
    }
}
