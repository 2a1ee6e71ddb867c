package d9

fun interface CompletionListener {
    fun a(cause: Throwable?)
}
