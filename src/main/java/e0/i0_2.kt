package e0

import app.messaging.PluginHandler
import state.DataState

class i0_2(@JvmField var value: Any?) {
    @JvmField var version = 0
    @JvmField val y = PluginHandler(16)
    private val coordinator = a1_2()

    fun h(): a1_2 = coordinator

    companion object {
        @JvmStatic suspend fun g(ds: i0_2, hasWriteFileLock: Boolean): Any? = DataState(ds.value, ds.version)
    }
}
