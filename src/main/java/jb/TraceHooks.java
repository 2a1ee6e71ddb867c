package jb;

// Tracing hooks; with tracing off, as here, they record nothing.
public final class TraceHooks {
    public static final TraceHooks INSTANCE = new TraceHooks();

    public static void attachTag() {
    }

    public static void linkOut() {
    }

    public static void traceTask() {
    }
}
