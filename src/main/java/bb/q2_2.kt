package bb

class q2_2(@JvmField val F: DelayedTransport) {
    fun interface DelayedTransport {
        fun a(status: za.e1_2)
    }
}
