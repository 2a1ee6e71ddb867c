/*
 * Wraps one Class reference, exposed to Java as the public field parametersClass.
 */
package com.google.android.gms.internal.firebase_auth_api

class ParametersSerializer(@JvmField val parametersClass: Class<*>)
