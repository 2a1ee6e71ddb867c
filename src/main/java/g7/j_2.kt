package g7

class j_2(@JvmField val c: String) : q0_2()
