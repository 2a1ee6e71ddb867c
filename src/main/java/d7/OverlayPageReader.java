/*
 * Per-row callback for scanning overlay query results. For each row it records the batch id, path
 * and document id into one-element arrays shared with the caller, then hands the row to the holder
 * to be read into the map. After a scan, the arrays hold the values from the final row.
 */
package d7;

import android.database.Cursor;
import java.util.HashMap;

public class OverlayPageReader implements java.util.function.Consumer<Object> {
    final app.core.MultiHolder holder;
    /**
     * One-element arrays act as mutable out-parameters that the caller can read after the scan.
     */
    final int[] lastBatchId;
    final String[] lastPath;
    final String[] lastDocumentId;
    final k7.BackgroundQueue executor;
    final HashMap map;

    public OverlayPageReader(app.core.MultiHolder holder, int[] lastBatchId, String[] lastPath, String[] lastDocumentId, k7.BackgroundQueue executor, HashMap map) {
        this.holder = holder;
        this.lastBatchId = lastBatchId;
        this.lastPath = lastPath;
        this.lastDocumentId = lastDocumentId;
        this.executor = executor;
        this.map = map;
    }

    public void accept(Object row) {
        Cursor r = (Cursor) row;
        // Column indexes 1, 2 and 3 must match the query's select order for batch id, path and
        // document id.
        lastBatchId[0] = r.getInt(1);
        lastPath[0] = r.getString(2);
        lastDocumentId[0] = r.getString(3);
        holder.readOverlayRow(executor, map, r);
    }
}
