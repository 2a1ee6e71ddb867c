package y6

class Pipeline(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: List<*>, @JvmField val d: Any?)
