package c3;

public class c {
    public final t0.b_2 a;
    public final long b, c;

    public c(t0.b_2 a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
