/*
 * Exposes the shared JSON method codec under one name.
 */
package bridge

object MethodCallCodec {
    @JvmField
    val instance: ea.MethodCodec = ea.JsonMethodCodec.instance
}
