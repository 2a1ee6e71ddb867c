package bridge

object MethodCallCodec {
    @JvmField
    val instance: ea.p_2 = ea.v_2.b
}
