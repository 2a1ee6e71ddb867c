/*
 * Common base type for backend responses.
 */
package com.google.android.gms.internal.firebase_auth_api

abstract class BackendResponse
