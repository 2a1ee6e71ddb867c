/*
 * Operation that receives a client and a source as untyped values.
 */
package com.google.android.gms.common.api.internal

interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}
