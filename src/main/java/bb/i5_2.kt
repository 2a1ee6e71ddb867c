package bb

class i5_2(val b: za.l0_2, val c_2: String)
