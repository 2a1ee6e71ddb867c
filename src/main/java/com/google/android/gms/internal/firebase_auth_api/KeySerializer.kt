/*
 * Wraps one Class reference, exposed to Java as the public field keyClass.
 */
package com.google.android.gms.internal.firebase_auth_api

class KeySerializer(@JvmField val keyClass: Class<*>)
