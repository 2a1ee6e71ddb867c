package com.google.android.gms.internal.firebase_auth_api

data class db_2(val cls: Class<*>, val id: ii) {
    override fun toString() = "${cls.simpleName}, object identifier: $id"
}
