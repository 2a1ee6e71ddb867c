package z0;

public final class NullChecks {
    public static void a() {
        throw new NullPointerException();
    }

    public static void b(String message) {
        throw new NullPointerException(message);
    }
}
