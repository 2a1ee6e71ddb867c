package r;

/**
 * Holds one mutable static int shared across the program.
 */
public class e_2 {
    public static int a;
}
