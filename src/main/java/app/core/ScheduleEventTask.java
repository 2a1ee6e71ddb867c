/*
 * Persists one event for a transport context in the scheduler's store and then reports the outcome
 * to completion.
 */
package app.core;

import com.google.protobuf.ScheduleCompletion;

final class ScheduleEventTask implements Runnable {
    final j4.EventScheduler scheduler;
    final e4.TransportContext context;
    final ScheduleCompletion completion;
    final e4.TransportEvent event;

    ScheduleEventTask(j4.EventScheduler scheduler, e4.TransportContext context, ScheduleCompletion completion, e4.TransportEvent event) {
        this.scheduler = scheduler;
        this.context = context;
        this.completion = completion;
        this.event = event;
    }

    public void run() {
        Exception error = null;
        try {
            scheduler.store.persist(context, event);
        } catch (RuntimeException e) {
            error = e;
        }
        completion.onComplete(error);
    }
}
