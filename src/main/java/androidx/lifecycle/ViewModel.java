/*
 * Base ViewModel whose clear only sets the cleared flag.
 */
package androidx.lifecycle;

public abstract class ViewModel {
    public boolean cleared;

    public void clear() {
        cleared = true;
    }
}
