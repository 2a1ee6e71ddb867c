/*
 * Posts a request's JSON body asynchronously through one shared OkHttp client and reports the
 * result to a BackendCallback, filling the supplied response with tokens on success. The callbacks
 * run on OkHttp's own threads.
 */
package com.google.android.gms.internal.firebase_auth_api

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

object JsonPoster {
    private val http = OkHttpClient()

    @JvmStatic
    fun post(url: String, request: WithdrawMfaRequest, callback: BackendCallback, response: WithdrawMfaResponse, config: FixedProvider) {
        val body = request.json().toString().toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            // A transport failure reports NETWORK_REQUEST_FAILED followed by the exception
            // message.
            override fun onFailure(call: Call, e: IOException) = callback.onFailure("NETWORK_REQUEST_FAILED : ${e.message ?: e}")

            override fun onResponse(call: Call, res: Response) {
                // use closes the response once the body text has been read.
                val text = res.use { it.body!!.string() }
                val json = try { JSONObject(text) } catch (e: JSONException) { null }
                // Success needs both a 2xx status and a body that parses as a JSON object; an
                // absent idToken or refreshToken becomes null.
                if (res.isSuccessful && json != null) {
                    response.idToken = json.optString("idToken", null)
                    response.refreshToken = json.optString("refreshToken", null)
                    callback.onSuccess(response)
                } else {
                    // A failure reports error.message from the body when there is one, and
                    // otherwise HTTP with the status code, such as HTTP 500.
                    callback.onFailure(json?.optJSONObject("error")?.optString("message", null) ?: "HTTP ${res.code}")
                }
            }
        })
    }
}
