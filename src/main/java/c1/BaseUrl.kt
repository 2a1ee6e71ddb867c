package c1

class BaseUrl(@JvmField val b: String, @JvmField val c: Int, @JvmField val d: Int)
