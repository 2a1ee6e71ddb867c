/*
 * Functional interface that receives a completion cause, which may be null.
 */
package d9

fun interface CompletionListener {
    fun onComplete(cause: Throwable?)
}
