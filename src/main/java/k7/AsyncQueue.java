/*
 * Schedules a task on the executor after a delay in milliseconds. It returns the Future wrapped in
 * a kind-1 WorkScheduler, whose cancel does not interrupt a task that is already running.
 */
package k7;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    public final ScheduledExecutorService executor;

    public AsyncQueue(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public k4.WorkScheduler schedule(TimerId timerId, long delayMs, Runnable task) {
        return new k4.WorkScheduler(executor.schedule(task, delayMs, TimeUnit.MILLISECONDS), 1);
    }
}
