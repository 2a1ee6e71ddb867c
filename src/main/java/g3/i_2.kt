package g3

open class i_2 : d_2()
