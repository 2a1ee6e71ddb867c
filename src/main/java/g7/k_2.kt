package g7

class k_2(@JvmField val a: e7.n_2, @JvmField val b: Any?, @JvmField val c: y_2) : q0_2()
