/*
 * Holds a delayed transport that can be shut down with a status.
 */
package bb

class ManagedChannel(@JvmField val delayedTransport: DelayedTransport) {
    fun interface DelayedTransport {
        fun shutdown(status: za.RpcStatus)
    }
}
