package t2

class a_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
