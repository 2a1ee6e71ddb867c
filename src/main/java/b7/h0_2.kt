package b7

class h0_2(@JvmField val a: e0_2) : i0_2
