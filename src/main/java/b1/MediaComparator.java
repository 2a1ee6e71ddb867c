package b1;

import java.util.Comparator;

public class MediaComparator implements Comparator<Object> {
    final int a;

    public MediaComparator(int a) {
        this.a = a;
    }

    @Override
    public int compare(Object x, Object y) {
        if (a == 0) {
            c1.BaseUrl p = (c1.BaseUrl) x, q = (c1.BaseUrl) y;
            int r = Integer.compare(p.c, q.c);
            return r != 0 ? r : p.b.compareTo(q.b);
        }
        return Long.compare(((c3.TimedCue) x).b, ((c3.TimedCue) y).b);
    }
}
