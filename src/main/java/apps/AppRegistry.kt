package apps

import java.util.concurrent.ConcurrentHashMap

object AppRegistry {
    @JvmField val apps = ConcurrentHashMap<String, l6.f_2>()

    @JvmStatic
    fun getApp(name: String): l6.f_2 = apps[name] ?: throw IllegalStateException("App $name doesn't exist")
}
