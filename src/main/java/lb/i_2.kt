package lb

object i_2 {
    @JvmField val a = Unit
}
