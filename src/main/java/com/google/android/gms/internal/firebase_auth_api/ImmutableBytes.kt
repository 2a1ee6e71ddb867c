package com.google.android.gms.internal.firebase_auth_api

class ImmutableBytes(@JvmField val a: ByteArray) {
    override fun equals(other: Any?) = other is ImmutableBytes && a.contentEquals(other.a)

    override fun hashCode() = a.contentHashCode()

    override fun toString() = a.joinToString("") { "%02x".format(it) }
}
