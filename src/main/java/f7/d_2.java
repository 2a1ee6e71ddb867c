package f7;

public class d_2 {
    public final int a;
    public final h_2 b;

    public d_2(int a, h_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && ((d_2) o).a == a && b.equals(((d_2) o).b);
    }

    @Override
    public int hashCode() {
        return a * 31 + b.hashCode();
    }
}
