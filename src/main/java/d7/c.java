package d7;

public class c implements Comparable<c> {
    public final e7.h_2 a;
    public final int b;

    public c(e7.h_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int compareTo(c o) {
        int r = a.compareTo(o.a);
        return r != 0 ? r : Integer.compare(b, o.b);
    }
}
