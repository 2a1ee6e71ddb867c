package k7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class BackgroundQueue {
    static final ExecutorService P = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    final Semaphore s = new Semaphore(0);
    int n;
    volatile Throwable e;

    public void b(Runnable task) {
        n++;
        P.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                synchronized (this) {
                    if (e == null) e = t;
                }
            } finally {
                s.release();
            }
        });
    }

    public void a() {
        s.acquireUninterruptibly(n);
        n = 0;
        Throwable t = e;
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
    }
}
