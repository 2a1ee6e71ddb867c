/*
 * Carries the code and details of an error envelope; JsonMethodCodec.decodeEnvelope throws it.
 */
package ea

class ReplyError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : RuntimeException(message)
