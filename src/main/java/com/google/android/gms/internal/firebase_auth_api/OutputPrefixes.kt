/*
 * Builds output prefixes as immutable byte values: either an empty value, or five bytes holding a
 * tag byte followed by a big-endian id. A null id throws NullPointerException at the !! check.
 */
package com.google.android.gms.internal.firebase_auth_api

import java.nio.ByteBuffer

object OutputPrefixes {
    @JvmField val EMPTY_PREFIX = ImmutableBytes(ByteArray(0))

    @JvmStatic
    fun legacyPrefix(id: Int?) = prefix(0, id!!)

    @JvmStatic
    fun tinkPrefix(id: Int?) = prefix(1, id!!)

    /**
     * ByteBuffer writes big-endian by default, so tinkPrefix(1) gives bytes 01 00 00 00 01, and
     * legacyPrefix(1) gives 00 00 00 00 01.
     */
    private fun prefix(tag: Int, id: Int) = ImmutableBytes(ByteBuffer.allocate(5).put(tag.toByte()).putInt(id).array())
}
