package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public class j0_2 implements Executor {
    final Handler a;

    public j0_2(Handler a, int kind) {
        this.a = a;
    }

    @Override
    public void execute(Runnable r) {
        a.post(r);
    }
}
