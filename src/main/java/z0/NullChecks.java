package z0;

/**
 * Throws NullPointerException, with or without a message; neither method returns normally.
 */
public final class NullChecks {
    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }
}
