package l4;

import java.util.ArrayList;
import java.util.List;

public class EventStore {
    public final List<Object[]> a = new ArrayList<>();

    public synchronized void b(e4.TransportContext context, e4.TransportEvent event) {
        a.add(new Object[] {context, event});
    }
}
