/*
 * Records each persisted transport event with its context as a two-element array, appending while
 * holding the object's lock.
 */
package l4;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void persist(e4.TransportContext context, e4.TransportEvent event) {
        events.add(new Object[] {context, event});
    }
}
