package a1

import java.util.logging.Logger

object ErrorReporter {
    @JvmStatic
    fun k(message: String) {
        Logger.getLogger("e0_2").warning(message)
    }

    @JvmStatic
    fun t(value: Any?, message: String): String {
        val text = message + value
        k(text)
        return text
    }
}
