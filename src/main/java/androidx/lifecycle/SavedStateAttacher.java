/*
 * Attaches a ViewModel by adding it to the registry's attached collection; the lifecycle argument
 * is not read.
 */
package androidx.lifecycle;

public final class SavedStateAttacher {
    public static void attach(ViewModel vm, da.SavedStateRegistry registry, Lifecycle lifecycle) {
        registry.attached.add(vm);
    }
}
