/*
 * Functional interface taking one message of any type, null included.
 */
package e0

fun interface MessageConsumer {
    fun consume(message: Any?)
}
