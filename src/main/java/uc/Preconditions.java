/*
 * Throws IllegalArgumentException with the given message; the method never returns normally.
 */
package uc;

public class Preconditions {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
