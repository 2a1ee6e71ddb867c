/*
 * Executor that posts each runnable to its Handler, so work runs on that Handler's thread in
 * posting order; kind is not stored.
 */
package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable r) {
        handler.post(r);
    }
}
