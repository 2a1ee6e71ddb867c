package e7;

public class h_2 implements Comparable<h_2> {
    public final n_2 a;

    public h_2(n_2 a) {
        this.a = a;
    }

    public String d() {
        return e().o();
    }

    public n_2 e() {
        return a.s();
    }

    public int compareTo(h_2 o) {
        return a.compareTo(o.a);
    }

    public boolean equals(Object o) {
        return o instanceof h_2 && a.equals(((h_2) o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return a.toString();
    }
}
