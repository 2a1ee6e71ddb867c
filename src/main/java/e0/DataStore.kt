package e0

import app.messaging.PluginHandler
import state.DataState

class DataStore(@JvmField var value: Any?) {
    @JvmField var version = 0
    @JvmField val y = PluginHandler(16)
    private val coordinator = StoreCoordinator()

    fun h(): StoreCoordinator = coordinator

    companion object {
        @JvmStatic suspend fun g(ds: DataStore, hasWriteFileLock: Boolean): Any? = DataState(ds.value, ds.version)
    }
}
