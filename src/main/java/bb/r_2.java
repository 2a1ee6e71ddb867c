package bb;

import app.core.MultiHolder;

public final class r_2 implements Runnable {
    final MultiHolder a;

    public r_2(MultiHolder holder) {
        a = holder;
    }

    public void run() {
        ((za.t) a.first).d();
    }
}
