package a1

import android.media.AudioDeviceInfo
import android.media.AudioRouting
import remote.cache.SqliteRemoteDocumentCache

class AudioRoutingListener(@JvmField val a: SqliteRemoteDocumentCache) : AudioRouting.OnRoutingChangedListener {
    @JvmField
    var b: AudioDeviceInfo? = null

    override fun onRoutingChanged(router: AudioRouting) {
        b = router.routedDevice
    }
}
