package d7;

import java.util.Map;

public class e0_2 implements Runnable {
    final app.core.MultiHolder a;
    final byte[] b;
    final int c;
    final Map d;

    public e0_2(app.core.MultiHolder holder, byte[] blob, int largestBatchId, Map map, int kind) {
        a = holder;
        b = blob;
        c = largestBatchId;
        d = map;
    }

    public void run() {
        f7.d_2 o = a.parseOverlay(b, c);
        synchronized (d) {
            d.put(o.b.k, o);
        }
    }
}
