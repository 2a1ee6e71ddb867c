package g7

abstract class q0_2
