package app.core;

import com.google.protobuf.ScheduleCompletion;

final class ScheduleEventTask implements Runnable {
    final j4.EventScheduler a;
    final e4.TransportContext b;
    final ScheduleCompletion c;
    final e4.TransportEvent d;

    ScheduleEventTask(j4.EventScheduler scheduler, e4.TransportContext context, ScheduleCompletion completion, e4.TransportEvent event) {
        a = scheduler;
        b = context;
        c = completion;
        d = event;
    }

    public void run() {
        Exception error = null;
        try {
            a.a.b(b, d);
        } catch (RuntimeException e) {
            error = e;
        }
        c.a(error);
    }
}
