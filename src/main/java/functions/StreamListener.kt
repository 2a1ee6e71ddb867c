/*
 * Receives each streamed message as a string, or a FunctionsError on failure.
 */
package functions

interface StreamListener {
    fun onMessage(message: String)
    fun onError(error: FunctionsError)
}
