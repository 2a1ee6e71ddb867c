package za

class l0_2(private val providers: Map<String, Provider>) {
    fun interface Provider {
        fun b(helper: bb.i2_2): Any
    }

    fun b(policyName: String): Provider? = providers[policyName]
}
