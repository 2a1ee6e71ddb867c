package bb

class LoadBalancerFactory(val b: za.LoadBalancerRegistry, val c_2: String)
