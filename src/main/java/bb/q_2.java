package bb;

import app.core.MultiHolder;

public final class q_2 implements Runnable {
    final MultiHolder a;
    final za.e1_2 b;
    final za.v0_2 c;

    public q_2(MultiHolder holder, za.e1_2 status, za.v0_2 trailers) {
        a = holder;
        b = status;
        c = trailers;
    }

    public void run() {
        ((za.t) a.first).c(b, c);
    }
}
