/*
 * Parameter class with no settings; DEFAULT is one shared instance.
 */
package h1;

public class LoudnessParams {
    public static final LoudnessParams DEFAULT = new LoudnessParams();
}
