/*
 * Data-class lookup key pairing an object class with its serialization class; both fields decide
 * equality.
 */
package com.google.android.gms.internal.firebase_auth_api

data class SerializerIndex(val objectClass: Class<*>, val serializationClass: Class<*>) {
    override fun toString() = "${objectClass.simpleName} with serialization type: ${serializationClass.simpleName}"
}
