/*
 * Undoes one connectivity registration on a monitor. Role 20 removes a network callback from the
 * ConnectivityManager in monitor.second, and any other role removes a broadcast receiver from the
 * Context in monitor.first.
 */
package a1

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import remote.cache.SqliteRemoteDocumentCache

class ConnectivityUnregisterTask(private val role: Int, private val monitor: Any?, private val registered: Any?) : Runnable {
    override fun run() {
        val m = monitor as SqliteRemoteDocumentCache
        if (role == 20) {
            (m.second as ConnectivityManager).unregisterNetworkCallback(registered as ConnectivityManager.NetworkCallback)
        } else {
            (m.first as Context).unregisterReceiver(registered as BroadcastReceiver)
        }
    }
}
