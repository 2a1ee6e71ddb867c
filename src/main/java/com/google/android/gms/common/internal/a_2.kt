package com.google.android.gms.common.internal

abstract class a_2 {
    abstract fun h(): Any?
}
