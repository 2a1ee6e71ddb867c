/*
 * Holds the request fields. json() writes idToken, mfaEnrollmentId and tenantId into a new
 * JSONObject, and kind is left out of it.
 */
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

data class WithdrawMfaRequest(val kind: Int, val idToken: String, val mfaEnrollmentId: String, val tenantId: String) {
    fun json(): JSONObject = JSONObject().put("idToken", idToken).put("mfaEnrollmentId", mfaEnrollmentId).put("tenantId", tenantId)
}
