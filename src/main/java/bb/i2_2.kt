package bb

open class i2_2
