package y6

/**
 * Bundles a serializer, options, a list of stages and one more untyped value.
 */
class Pipeline(@JvmField val serializer: Any?, @JvmField val options: Any?, @JvmField val stages: List<*>, @JvmField val d: Any?)
