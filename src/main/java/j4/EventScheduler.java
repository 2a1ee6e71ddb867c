/*
 * Pairs an Executor with an l4.EventStore; the constructor takes the executor first.
 */
package j4;

import java.util.concurrent.Executor;

public final class EventScheduler {
    public final l4.EventStore store;
    public final Executor executor;

    public EventScheduler(Executor executor, l4.EventStore store) {
        this.store = store;
        this.executor = executor;
    }
}
