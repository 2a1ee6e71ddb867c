/*
 * Keeps the audio device most recently reported by an AudioRouting source and replaces it on each
 * routing change; the value may be null.
 */
package a1

import android.media.AudioDeviceInfo
import android.media.AudioRouting
import remote.cache.SqliteRemoteDocumentCache

class AudioRoutingListener(@JvmField val owner: SqliteRemoteDocumentCache) : AudioRouting.OnRoutingChangedListener {
    @JvmField
    var routedDevice: AudioDeviceInfo? = null

    override fun onRoutingChanged(router: AudioRouting) {
        routedDevice = router.routedDevice
    }
}
