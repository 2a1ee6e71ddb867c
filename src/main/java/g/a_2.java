/*
 * Holds a single public static int field, zero until assigned.
 */
package g;

public class a_2 {
    public static int a;
}
