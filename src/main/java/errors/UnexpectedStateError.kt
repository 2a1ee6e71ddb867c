/*
 * An IllegalStateException subclass that carries no message or cause.
 */
package errors

class UnexpectedStateError : IllegalStateException()
