package bb;

import app.core.MultiHolder;

public final class CallReadyTask implements Runnable {
    final MultiHolder a;

    public CallReadyTask(MultiHolder holder) {
        a = holder;
    }

    public void run() {
        ((za.CallListener) a.first).d();
    }
}
