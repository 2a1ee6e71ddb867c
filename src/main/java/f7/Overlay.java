package f7;

public class Overlay {
    public final int a;
    public final Mutation b;

    public Overlay(int a, Mutation b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Overlay && ((Overlay) o).a == a && b.equals(((Overlay) o).b);
    }

    @Override
    public int hashCode() {
        return a * 31 + b.hashCode();
    }
}
