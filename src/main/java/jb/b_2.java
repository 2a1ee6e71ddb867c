package jb;

// Tracing hooks; with tracing off, as here, they record nothing.
public final class b_2 {
    public static final b_2 a = new b_2();

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
