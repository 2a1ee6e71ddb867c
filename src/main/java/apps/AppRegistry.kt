/*
 * Thread-safe registry of apps by name; getApp throws IllegalStateException for unknown names.
 */
package apps

import java.util.concurrent.ConcurrentHashMap

object AppRegistry {
    @JvmField val apps = ConcurrentHashMap<String, l6.FirebaseApp>()

    @JvmStatic
    fun getApp(name: String): l6.FirebaseApp = apps[name] ?: throw IllegalStateException("App $name doesn't exist")
}
