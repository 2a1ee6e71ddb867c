/*
 * Exception with an error code and details; the details become the cause only when they are a
 * Throwable.
 */
package functions

class FunctionsError(message: String, val code: ErrorCode, val details: Any?) : Exception(message, details as? Throwable)
