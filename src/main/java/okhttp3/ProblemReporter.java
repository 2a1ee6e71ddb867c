package okhttp3;

import java.util.logging.Logger;

public class ProblemReporter {
    public static void o(String message) {
        Logger.getLogger("a_2").warning(message);
    }
}
