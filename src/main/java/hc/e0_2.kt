package hc

object e0_2 {
    fun a(): u_2 = u_2()
}
