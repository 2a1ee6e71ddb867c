package g3

class g_2(@JvmField val event: b_2)
