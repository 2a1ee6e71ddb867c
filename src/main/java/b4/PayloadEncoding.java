/*
 * Immutable value naming a payload encoding.
 */
package b4;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
