package uc;

public class Preconditions {
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
