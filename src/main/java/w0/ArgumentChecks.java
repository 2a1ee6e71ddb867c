package w0;

/**
 * Throws IllegalArgumentException without a message when the condition is false.
 */
public class ArgumentChecks {
    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
