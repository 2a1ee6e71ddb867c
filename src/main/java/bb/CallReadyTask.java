/*
 * When run, tells the CallListener in holder.first that the call is ready.
 */
package bb;

import app.core.MultiHolder;

public final class CallReadyTask implements Runnable {
    final MultiHolder holder;

    public CallReadyTask(MultiHolder holder) {
        this.holder = holder;
    }

    public void run() {
        ((za.CallListener) holder.first).onReady();
    }
}
