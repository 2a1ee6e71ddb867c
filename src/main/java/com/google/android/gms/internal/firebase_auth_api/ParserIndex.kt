/*
 * Data-class lookup key pairing a class with a byte identifier, compared by both.
 */
package com.google.android.gms.internal.firebase_auth_api

data class ParserIndex(val cls: Class<*>, val id: ImmutableBytes) {
    override fun toString() = "${cls.simpleName}, object identifier: $id"
}
