/*
 * Offers exactly three named instances, TINK, CRUNCHY and NO_PREFIX. The private constructor
 * blocks any others, equality is by identity, and toString returns the name.
 */
package com.google.android.gms.internal.firebase_auth_api

class OutputPrefixVariant private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val TINK = OutputPrefixVariant("TINK")
        @JvmField val CRUNCHY = OutputPrefixVariant("CRUNCHY")
        @JvmField val NO_PREFIX = OutputPrefixVariant("NO_PREFIX")
    }
}
