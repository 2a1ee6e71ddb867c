package c1

class b_2(@JvmField val b: String, @JvmField val c: Int, @JvmField val d: Int)
