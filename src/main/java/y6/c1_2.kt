package y6

class c1_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: List<*>, @JvmField val d: Any?)
