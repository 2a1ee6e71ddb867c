package bb;

import app.core.MultiHolder;

public final class CallClosedTask implements Runnable {
    final MultiHolder a;
    final za.RpcStatus b;
    final za.CallMetadata c;

    public CallClosedTask(MultiHolder holder, za.RpcStatus status, za.CallMetadata trailers) {
        a = holder;
        b = status;
        c = trailers;
    }

    public void run() {
        ((za.CallListener) a.first).c(b, c);
    }
}
