package f7;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// A set (v: the document's fields) or, with v null, a delete. f7.PatchMutation is the patch.
public class Mutation {
    public final e7.DocumentKey k;
    public final Map<String, Object> v;

    public Mutation(e7.DocumentKey k, Map<String, Object> v) {
        this.k = k;
        this.v = v;
    }

    public FieldMask a(e7.MutableDocument doc, FieldMask mask, e6.Timestamp time) {
        if (!doc.key.equals(k)) {
            return mask;
        }
        if (v == null) {
            none(doc);
        } else {
            found(doc, new HashMap<>(v));
        }
        return null;
    }

    public FieldMask d() {
        return null;
    }

    public static Mutation c(e7.MutableDocument doc, FieldMask mask) {
        if (doc == null || FieldMask.EMPTY.equals(mask)) {
            return null;
        }
        Map<String, Object> all = doc.value.fields;
        if (mask == null) {
            return new Mutation(doc.key, doc.isFoundDocument() ? new HashMap<>(all) : null);
        }
        Map<String, Object> m = new HashMap<>();
        for (String f : mask.fields) {
            if (all.containsKey(f)) {
                m.put(f, all.get(f));
            }
        }
        return new PatchMutation(doc.key, m, mask);
    }

    static void found(e7.MutableDocument doc, Map<String, Object> fields) {
        doc.type = 2;
        doc.value = new e7.ObjectValue(fields);
        doc.state = 1;
    }

    static void none(e7.MutableDocument doc) {
        doc.type = 3;
        doc.value = new e7.ObjectValue();
        doc.state = 1;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && k.equals(((Mutation) o).k) && Objects.equals(v, ((Mutation) o).v)
                && Objects.equals(d(), ((Mutation) o).d());
    }

    @Override
    public int hashCode() {
        return Objects.hash(k, v);
    }
}
