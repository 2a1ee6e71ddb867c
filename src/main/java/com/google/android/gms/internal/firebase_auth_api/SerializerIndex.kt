package com.google.android.gms.internal.firebase_auth_api

data class SerializerIndex(val a: Class<*>, val b: Class<*>) {
    override fun toString() = "${a.simpleName} with serialization type: ${b.simpleName}"
}
