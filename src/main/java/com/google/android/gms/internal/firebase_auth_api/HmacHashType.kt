/*
 * Fixed set of five hash names; the private constructor permits no other instances, and toString
 * returns the name.
 */
package com.google.android.gms.internal.firebase_auth_api

class HmacHashType private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val SHA1 = HmacHashType("SHA1")
        @JvmField val SHA224 = HmacHashType("SHA224")
        @JvmField val SHA256 = HmacHashType("SHA256")
        @JvmField val SHA384 = HmacHashType("SHA384")
        @JvmField val SHA512 = HmacHashType("SHA512")
    }
}
