/*
 * Holds one shared instance in a static field.
 */
package androidx.lifecycle;

public final class ViewModelKey {
    public static final ViewModelKey instance = new ViewModelKey();
}
