package bb

class ManagedChannel(@JvmField val F: DelayedTransport) {
    fun interface DelayedTransport {
        fun a(status: za.RpcStatus)
    }
}
