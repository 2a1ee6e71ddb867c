package jb;

// Tracing hooks; with tracing off, as here, they record nothing.
public final class TraceHooks {
    public static final TraceHooks a = new TraceHooks();

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
