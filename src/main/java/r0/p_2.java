package r0;

public class p_2 {
    public final String l, m;
    public final long s;

    public p_2(o_2 b) {
        l = b.l;
        m = b.m;
        s = b.r;
    }

    public o_2 a() {
        o_2 b = new o_2();
        b.l = l;
        b.m = m;
        b.r = s;
        return b;
    }
}
