/*
 * Byte array wrapper with content-based equality and hashing; toString prints two lowercase hex
 * digits per byte, so 0x0A and 0xFF read as 0aff.
 */
package com.google.android.gms.internal.firebase_auth_api

class ImmutableBytes(@JvmField val bytes: ByteArray) {
    override fun equals(other: Any?) = other is ImmutableBytes && bytes.contentEquals(other.bytes)

    override fun hashCode() = bytes.contentHashCode()

    override fun toString() = bytes.joinToString("") { "%02x".format(it) }
}
