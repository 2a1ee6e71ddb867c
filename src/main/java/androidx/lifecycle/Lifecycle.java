/*
 * Declares no members; it is passed as a type to SavedStateAttacher and
 * SavedStateViewModelFactory.
 */
package androidx.lifecycle;

public class Lifecycle {
}
