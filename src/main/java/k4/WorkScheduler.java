package k4;

import android.content.Context;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Future;

// Kind 0: the work scheduler (a context, b event store, c config). Kind 1: a delayed task (a its
// Future) or, with no future, the payload encoder.
public class WorkScheduler {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public WorkScheduler(Context context, l4.EventStore eventStore, SchedulerConfig config, int kind) {
        this.a = context;
        this.b = eventStore;
        this.c = config;
        this.kind = kind;
    }

    public WorkScheduler(Object future, int kind) {
        a = future;
        b = null;
        c = null;
        this.kind = kind;
    }

    public void cancel() {
        ((Future) a).cancel(false);
    }

    // Writes the payload as protobuf field 1, length-delimited.
    public void encode(OutputStream out, Object value) throws IOException {
        byte[] p = ((y7.ClientEventPayload) value).message;
        out.write(10);
        for (int n = p.length; ; n >>>= 7) {
            if (n < 128) {
                out.write(n);
                break;
            }
            out.write((n & 127) | 128);
        }
        out.write(p);
    }
}
