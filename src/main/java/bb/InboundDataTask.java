package bb;

import app.core.MultiHolder;

public final class InboundDataTask implements Runnable {
    final MultiHolder a;
    final Object b;
    final boolean c;

    public InboundDataTask(MultiHolder holder, za.CallMetadata headers) {
        a = holder;
        b = headers;
        c = true;
    }

    public InboundDataTask(MultiHolder holder, androidx.lifecycle.PluginCallHandler message) {
        a = holder;
        b = message;
        c = false;
    }

    public void run() {
        za.CallListener listener = (za.CallListener) a.first;
        if (c) {
            listener.a((za.CallMetadata) b);
        } else {
            listener.b(b);
        }
    }
}
