package bb;

import app.core.MultiHolder;

public final class p_2 implements Runnable {
    final MultiHolder a;
    final Object b;
    final boolean c;

    public p_2(MultiHolder holder, za.v0_2 headers) {
        a = holder;
        b = headers;
        c = true;
    }

    public p_2(MultiHolder holder, androidx.lifecycle.h0_2 message) {
        a = holder;
        b = message;
        c = false;
    }

    public void run() {
        za.t listener = (za.t) a.first;
        if (c) {
            listener.a((za.v0_2) b);
        } else {
            listener.b(b);
        }
    }
}
