package f7;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// A set (v: the document's fields) or, with v null, a delete. f7.o_2 is the patch.
public class h_2 {
    public final e7.h_2 k;
    public final Map<String, Object> v;

    public h_2(e7.h_2 k, Map<String, Object> v) {
        this.k = k;
        this.v = v;
    }

    public f_2 a(e7.l_2 doc, f_2 mask, e6.p_2 time) {
        if (!doc.a.equals(k)) {
            return mask;
        }
        if (v == null) {
            none(doc);
        } else {
            found(doc, new HashMap<>(v));
        }
        return null;
    }

    public f_2 d() {
        return null;
    }

    public static h_2 c(e7.l_2 doc, f_2 mask) {
        if (doc == null || f_2.b.equals(mask)) {
            return null;
        }
        Map<String, Object> all = doc.e.a;
        if (mask == null) {
            return new h_2(doc.a, doc.d() ? new HashMap<>(all) : null);
        }
        Map<String, Object> m = new HashMap<>();
        for (String f : mask.a) {
            if (all.containsKey(f)) {
                m.put(f, all.get(f));
            }
        }
        return new o_2(doc.a, m, mask);
    }

    static void found(e7.l_2 doc, Map<String, Object> fields) {
        doc.b = 2;
        doc.e = new e7.ObjectValue(fields);
        doc.f = 1;
    }

    static void none(e7.l_2 doc) {
        doc.b = 3;
        doc.e = new e7.ObjectValue();
        doc.f = 1;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && k.equals(((h_2) o).k) && Objects.equals(v, ((h_2) o).v)
                && Objects.equals(d(), ((h_2) o).d());
    }

    @Override
    public int hashCode() {
        return Objects.hash(k, v);
    }
}
