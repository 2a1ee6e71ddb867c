package g3

class b_2(@JvmField val progress: Float)
