package k7;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    public final ScheduledExecutorService a;

    public AsyncQueue(ScheduledExecutorService a) {
        this.a = a;
    }

    public k4.WorkScheduler b(TimerId timerId, long delayMs, Runnable task) {
        return new k4.WorkScheduler(a.schedule(task, delayMs, TimeUnit.MILLISECONDS), 1);
    }
}
