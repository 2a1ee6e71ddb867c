package b7

class g0_2(@JvmField val a: y6.c1_2) : i0_2
