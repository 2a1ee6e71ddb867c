/*
 * Broadcast receiver that, on any intent, asks its owner whether the network is connected and
 * reports that reachability; role is not stored.
 */
package ab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import remote.cache.SqliteRemoteDocumentCache

class ConnectivityReceiver(private val owner: Any?, role: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val monitor = owner as SqliteRemoteDocumentCache
        monitor.notifyReachability(monitor.isNetworkConnected())
    }
}
