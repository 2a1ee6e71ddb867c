package androidx.lifecycle;

public final class SavedStateAttacher {
    public static void a(ViewModel vm, da.SavedStateRegistry registry, Lifecycle lifecycle) {
        registry.a.add(vm);
    }
}
