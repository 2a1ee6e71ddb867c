/*
 * Runs tasks on a shared cached pool and lets the submitting thread wait for them. Each task
 * releases one permit when it ends, failed or not. drain waits for one permit per task submitted
 * since the last drain, resets the count, and rethrows the recorded failure when it is a
 * RuntimeException or Error.
 */
package k7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class BackgroundQueue {
    static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        // Daemon threads keep the idle pool from holding the JVM open at exit.
        t.setDaemon(true);
        return t;
    });
    final Semaphore finished = new Semaphore(0);
    int submitted;
    volatile Throwable failure;

    public void submit(Runnable task) {
        // submitted is a plain int, read and written only in submit and drain.
        submitted++;
        POOL.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                // The lock makes the first failure win when several tasks fail at once.
                synchronized (this) {
                    if (failure == null) failure = t;
                }
            } finally {
                // Releasing in finally means a failing task still counts toward drain.
                finished.release();
            }
        });
    }

    public void drain() {
        // With nothing submitted this acquires zero permits and returns at once.
        finished.acquireUninterruptibly(submitted);
        submitted = 0;
        Throwable t = failure;
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
    }
}
