/*
 * Looks up a load balancer provider by policy name, returning null for a name that is not
 * registered.
 */
package za

class LoadBalancerRegistry(private val providers: Map<String, Provider>) {
    fun interface Provider {
        fun newLoadBalancer(helper: bb.LoadBalancerHelper): Any
    }

    fun getProvider(policyName: String): Provider? = providers[policyName]
}
