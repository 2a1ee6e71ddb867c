package d7;

import android.database.Cursor;
import java.util.HashMap;

public class f0 implements k7.l_2 {
    final app.core.MultiHolder a;
    final int[] b;
    final String[] c;
    final String[] d;
    final k7.k_2 e;
    final HashMap f;

    public f0(app.core.MultiHolder holder, int[] lastBatchId, String[] lastPath, String[] lastDocumentId, k7.k_2 executor, HashMap map) {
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
