package d7;

import java.util.Map;

public class OverlayParseTask implements Runnable {
    final app.core.MultiHolder a;
    final byte[] b;
    final int c;
    final Map d;

    public OverlayParseTask(app.core.MultiHolder holder, byte[] blob, int largestBatchId, Map map, int kind) {
        a = holder;
        b = blob;
        c = largestBatchId;
        d = map;
    }

    public void run() {
        f7.Overlay o = a.parseOverlay(b, c);
        synchronized (d) {
            d.put(o.b.k, o);
        }
    }
}
