package b1;

import java.util.Comparator;

public class a_2 implements Comparator<Object> {
    final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public int compare(Object x, Object y) {
        if (a == 0) {
            c1.b_2 p = (c1.b_2) x, q = (c1.b_2) y;
            int r = Integer.compare(p.c, q.c);
            return r != 0 ? r : p.b.compareTo(q.b);
        }
        return Long.compare(((c3.c) x).b, ((c3.c) y).b);
    }
}
