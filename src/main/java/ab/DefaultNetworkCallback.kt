/*
 * Network callback that reports the owner reachable when a network becomes available and
 * unreachable when one is lost.
 */
package ab

import android.net.ConnectivityManager
import android.net.Network
import remote.cache.SqliteRemoteDocumentCache

class DefaultNetworkCallback(private val owner: Any?, role: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        (owner as SqliteRemoteDocumentCache).notifyReachability(true)
    }

    override fun onLost(network: Network) {
        (owner as SqliteRemoteDocumentCache).notifyReachability(false)
    }
}
