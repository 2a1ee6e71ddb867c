package com.google.android.gms.internal.firebase_auth_api

class y4_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val f = y4_2("TINK")
        @JvmField val x = y4_2("CRUNCHY")
        @JvmField val y = y4_2("NO_PREFIX")
    }
}
