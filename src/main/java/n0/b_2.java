package n0;

public final class b_2 extends ac.a_2 {
    public b_2(ac.a_2 initial) {
        b.putAll(initial.b);
    }
}
