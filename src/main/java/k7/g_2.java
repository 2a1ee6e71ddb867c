package k7;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class g_2 {
    public final ScheduledExecutorService a;

    public g_2(ScheduledExecutorService a) {
        this.a = a;
    }

    public k4.d_2 b(f_2 timerId, long delayMs, Runnable task) {
        return new k4.d_2(a.schedule(task, delayMs, TimeUnit.MILLISECONDS), 1);
    }
}
