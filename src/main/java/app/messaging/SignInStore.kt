/*
 * Keeps one preferences-backed store per application context and serves string values from an
 * in-memory snapshot that load fills.
 */
package app.messaging

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SignInStore private constructor(private val appContext: Context) {
    val lock = ReentrantLock()
    val prefs: SharedPreferences = appContext.getSharedPreferences("signin_store", 0)
    private var values: Map<String, *> = emptyMap<String, Any>()

    /**
     * Copies all stored preferences into a new map under the lock; until load runs, getValue finds
     * nothing.
     */
    fun load() = lock.withLock { values = HashMap(prefs.all) }

    /**
     * Returns null both for absent keys and for values that are not strings.
     */
    fun getValue(key: String): String? = lock.withLock { values[key] as? String }

    companion object {
        private var instance: SignInStore? = null

        /**
         * Reuses the cached store only if it was built for the same application context object,
         * otherwise it replaces the cached store.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStore {
            val app = context.applicationContext
            return instance?.takeIf { it.appContext === app } ?: SignInStore(app).also { instance = it }
        }

        /**
         * A null id is written out as text, so keyFor("p", null) gives "p:null".
         */
        @JvmStatic
        fun keyFor(prefix: String, id: String?) = "$prefix:$id"
    }
}
