// Stand-in for the Firebase Auth entry point: custom-token sign-in completes at once, with no network.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseAuth private constructor(@JvmField val app: l6.FirebaseApp) {
    fun signInWithCustomToken(token: String?, second: String?): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        source.setResult(app to token)
        return source.task
    }

    companion object {
        private val instances = HashMap<l6.FirebaseApp, FirebaseAuth>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: l6.FirebaseApp): FirebaseAuth = instances.getOrPut(app) { FirebaseAuth(app) }
    }
}
