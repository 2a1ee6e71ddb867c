package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    final Handler a;

    public HandlerExecutor(Handler a, int kind) {
        this.a = a;
    }

    @Override
    public void execute(Runnable r) {
        a.post(r);
    }
}
