package d9

fun interface h_2 {
    fun a(cause: Throwable?)
}
