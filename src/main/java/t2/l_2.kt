package t2

interface l_2 {
    fun k(data: ByteArray, offset: Int, length: Int, outputOptions: k_2, output: u0.f_2)

    fun v(): Int
}
