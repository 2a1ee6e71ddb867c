/*
 * Logs a message as a warning through the java.util.logging logger named ProblemReporter.
 */
package okhttp3;

import java.util.logging.Logger;

public class ProblemReporter {
    public static void report(String message) {
        Logger.getLogger("ProblemReporter").warning(message);
    }
}
