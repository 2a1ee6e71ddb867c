package l0

class h0_2(@JvmField val manager: i0_2)
