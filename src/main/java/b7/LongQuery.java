package b7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LongQuery {
    public int a_3;
    public d7.SqlitePersistence b;
    public String c;
    public String d;
    public List e;
    public Object f;

    public LongQuery() {
    }

    public LongQuery(d7.SqlitePersistence db, String head, List argsHead, List items, String tail) {
        b = db;
        c = head;
        e = argsHead;
        f = items.iterator();
        d = tail;
    }

    public app.core.MultiHolder q() {
        a_3++;
        ArrayList args = new ArrayList(e);
        Iterator it = (Iterator) f;
        int n = 0;
        for (; it.hasNext() && n < 900 - e.size(); n++) args.add(it.next());
        app.core.MultiHolder m = b.v0(c + k7.RepeatedText.h("?", n, ", ") + d);
        m.setArgs(args.toArray());
        return m;
    }
}
