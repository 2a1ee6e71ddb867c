package androidx.lifecycle;

public final class q0_2 {
    public static void a(w0_2 vm, da.i_2 registry, o_2 lifecycle) {
        registry.a.add(vm);
    }
}
