package w0;

public class ArgumentChecks {
    public static void f(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
