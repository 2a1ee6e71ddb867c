package t2

class CuesWithTiming(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: List<*>)
