/*
 * Pairs a load balancer registry with the name of the default policy.
 */
package bb

class LoadBalancerFactory(val registry: za.LoadBalancerRegistry, val defaultPolicy: String)
