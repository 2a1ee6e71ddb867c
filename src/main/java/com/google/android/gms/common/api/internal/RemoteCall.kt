package com.google.android.gms.common.api.internal

interface RemoteCall {
    fun accept(o: Any?, o1: Any?)
}
