package w0;

public class l_2 {
    public static void f(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
