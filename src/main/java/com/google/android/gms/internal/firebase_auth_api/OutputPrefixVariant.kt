package com.google.android.gms.internal.firebase_auth_api

class OutputPrefixVariant private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val f = OutputPrefixVariant("TINK")
        @JvmField val x = OutputPrefixVariant("CRUNCHY")
        @JvmField val y = OutputPrefixVariant("NO_PREFIX")
    }
}
