/*
 * Wraps one immutable byte identifier, exposed to Java as the public field id.
 */
package com.google.android.gms.internal.firebase_auth_api

class KeyParser(@JvmField val id: ImmutableBytes)
