/*
 * Holds a value, a version counter, a state cache and a coordinator that runs init steps under a
 * mutex. readState packs the current value and version into a DataState.
 */
package e0

import app.messaging.PluginHandler
import state.DataState

class DataStore(@JvmField var value: Any?) {
    @JvmField var version = 0
    @JvmField val stateCache = PluginHandler(16)
    private val coordinator = StoreCoordinator()

    fun getCoordinator(): StoreCoordinator = coordinator

    companion object {
        @JvmStatic suspend fun readState(ds: DataStore, hasWriteFileLock: Boolean): Any? = DataState(ds.value, ds.version)
    }
}
