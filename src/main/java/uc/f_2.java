package uc;

public class f_2 {
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
