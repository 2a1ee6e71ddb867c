/*
 * Logs warnings under one logger; reportValue appends the value to the message, logs the result
 * and returns it.
 */
package a1

import java.util.logging.Logger

object ErrorReporter {
    @JvmStatic
    fun report(message: String) {
        Logger.getLogger("ErrorReporter").warning(message)
    }

    @JvmStatic
    fun reportValue(value: Any?, message: String): String {
        val text = message + value
        report(text)
        return text
    }
}
