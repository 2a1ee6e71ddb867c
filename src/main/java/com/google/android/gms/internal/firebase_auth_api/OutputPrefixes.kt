package com.google.android.gms.internal.firebase_auth_api

import java.nio.ByteBuffer

object OutputPrefixes {
    @JvmField val a = ImmutableBytes(ByteArray(0))

    @JvmStatic
    fun a(id: Int?) = prefix(0, id!!)

    @JvmStatic
    fun b(id: Int?) = prefix(1, id!!)

    private fun prefix(tag: Int, id: Int) = ImmutableBytes(ByteBuffer.allocate(5).put(tag.toByte()).putInt(id).array())
}
