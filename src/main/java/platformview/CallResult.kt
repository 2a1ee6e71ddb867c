/*
 * Receives a method call's outcome: a success value, an error with code, message and details, or
 * not-implemented.
 */
package platformview

interface CallResult {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    fun notImplemented()
}
