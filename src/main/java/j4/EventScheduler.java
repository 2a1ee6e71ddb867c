package j4;

import java.util.concurrent.Executor;

public final class EventScheduler {
    public final l4.EventStore a;
    public final Executor b;

    public EventScheduler(Executor executor, l4.EventStore store) {
        a = store;
        b = executor;
    }
}
