package p6;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator {
    public final Iterator b;

    public KeyIterator(Iterator b) {
        this.b = b;
    }

    public Object next() {
        return ((Map.Entry) b.next()).getKey();
    }
}
