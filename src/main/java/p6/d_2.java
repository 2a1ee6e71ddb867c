package p6;

import java.util.Iterator;
import java.util.Map;

public class d_2 {
    public final Iterator b;

    public d_2(Iterator b) {
        this.b = b;
    }

    public Object next() {
        return ((Map.Entry) b.next()).getKey();
    }
}
