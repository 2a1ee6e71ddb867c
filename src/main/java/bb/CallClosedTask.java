/*
 * Passes a call's close status and trailers to the CallListener in holder.first when run, so the
 * delivery happens on whichever executor runs the task.
 */
package bb;

import app.core.MultiHolder;

public final class CallClosedTask implements Runnable {
    final MultiHolder holder;
    final za.RpcStatus status;
    final za.CallMetadata trailers;

    public CallClosedTask(MultiHolder holder, za.RpcStatus status, za.CallMetadata trailers) {
        this.holder = holder;
        this.status = status;
        this.trailers = trailers;
    }

    public void run() {
        ((za.CallListener) holder.first).onClose(status, trailers);
    }
}
