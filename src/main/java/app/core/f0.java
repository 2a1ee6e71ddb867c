package app.core;

import com.google.protobuf.m2_2;

final class f0 implements Runnable {
    final j4.a_2 a;
    final e4.i_2 b;
    final m2_2 c;
    final e4.h_2 d;

    f0(j4.a_2 scheduler, e4.i_2 context, m2_2 completion, e4.h_2 event) {
        a = scheduler;
        b = context;
        c = completion;
        d = event;
    }

    public void run() {
        Exception error = null;
        try {
            a.a.b(b, d);
        } catch (RuntimeException e) {
            error = e;
        }
        c.a(error);
    }
}
