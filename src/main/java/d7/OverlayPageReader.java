package d7;

import android.database.Cursor;
import java.util.HashMap;

public class OverlayPageReader implements java.util.function.Consumer<Object> {
    final app.core.MultiHolder a;
    final int[] b;
    final String[] c;
    final String[] d;
    final k7.BackgroundQueue e;
    final HashMap f;

    public OverlayPageReader(app.core.MultiHolder holder, int[] lastBatchId, String[] lastPath, String[] lastDocumentId, k7.BackgroundQueue executor, HashMap map) {
        a = holder;
        b = lastBatchId;
        c = lastPath;
        d = lastDocumentId;
        e = executor;
        f = map;
    }

    public void accept(Object row) {
        Cursor r = (Cursor) row;
        b[0] = r.getInt(1);
        c[0] = r.getString(2);
        d[0] = r.getString(3);
        a.readOverlayRow(e, f, r);
    }
}
