package za

class LoadBalancerRegistry(private val providers: Map<String, Provider>) {
    fun interface Provider {
        fun b(helper: bb.LoadBalancerHelper): Any
    }

    fun b(policyName: String): Provider? = providers[policyName]
}
