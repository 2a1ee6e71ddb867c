/*
 * Parses one overlay blob into an overlay and stores it in a shared map under the overlay's
 * mutation key. The put is synchronized on the map so several tasks can run at once, and a later
 * task with the same key replaces the earlier entry.
 */
package d7;

import java.util.Map;

public class OverlayParseTask implements Runnable {
    final app.core.MultiHolder holder;
    final byte[] blob;
    final int largestBatchId;
    final Map map;

    public OverlayParseTask(app.core.MultiHolder holder, byte[] blob, int largestBatchId, Map map, int kind) {
        this.holder = holder;
        this.blob = blob;
        this.largestBatchId = largestBatchId;
        this.map = map;
    }

    public void run() {
        f7.Overlay o = holder.parseOverlay(blob, largestBatchId);
        synchronized (map) {
            map.put(o.mutation.key, o);
        }
    }
}
