// Stand-in for the saved Google sign-in options: parses their JSON form.
package com.google.android.gms.auth.api.signin

import org.json.JSONObject

class GoogleSignInOptions(@JvmField val scopes: List<String>) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): GoogleSignInOptions {
            val array = JSONObject(json).optJSONArray("scopes")
            return GoogleSignInOptions(List(array?.length() ?: 0) { array!!.getString(it) })
        }
    }
}
