/*
 * Turns an iterator of map entries into one that returns only the keys, as
 * ImmutableSortedMap.keysFrom needs.
 */
package p6;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator {
    public final Iterator entries;

    public KeyIterator(Iterator entries) {
        this.entries = entries;
    }

    public Object next() {
        return ((Map.Entry) entries.next()).getKey();
    }
}
