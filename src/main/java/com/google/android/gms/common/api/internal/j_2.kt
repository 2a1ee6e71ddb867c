package com.google.android.gms.common.api.internal

interface j_2 {
    fun accept(o: Any?, o1: Any?)
}
