/*
 * Splits a long list of bound values over several SQL statements with at most 900 arguments each,
 * using a shared iterator so each call resumes where the previous one stopped.
 */
package b7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LongQuery {
    public int statements;
    public d7.SqlitePersistence db;
    public String head;
    public String tail;
    public List argsHead;
    public Object remaining;

    public LongQuery() {
    }

    public LongQuery(d7.SqlitePersistence db, String head, List argsHead, List items, String tail) {
        this.db = db;
        this.head = head;
        this.argsHead = argsHead;
        remaining = items.iterator();
        this.tail = tail;
    }

    public app.core.MultiHolder nextStatement() {
        statements++;
        ArrayList args = new ArrayList(argsHead);
        Iterator it = (Iterator) remaining;
        int n = 0;
        // Each statement takes at most 900 minus the head arguments, so 2 head arguments and 2000
        // items give three statements taking 898, 898 and 204.
        for (; it.hasNext() && n < 900 - argsHead.size(); n++) args.add(it.next());
        app.core.MultiHolder m = db.query(head + k7.RepeatedText.repeat("?", n, ", ") + tail);
        m.setArgs(args.toArray());
        return m;
    }
}
