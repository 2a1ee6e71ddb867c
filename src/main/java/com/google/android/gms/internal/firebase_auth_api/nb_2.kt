package com.google.android.gms.internal.firebase_auth_api

class nb_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val b = nb_2("SHA1")
        @JvmField val c = nb_2("SHA224")
        @JvmField val d = nb_2("SHA256")
        @JvmField val e = nb_2("SHA384")
        @JvmField val f = nb_2("SHA512")
    }
}
