/*
 * Applies writes to a local document and builds overlay mutations from one. applyToLocalView
 * leaves the mask alone for another key; otherwise it overwrites or deletes the document and
 * returns null. calculateOverlayMutation returns a full set or delete when the mask is null, and a
 * patch of the masked fields when it is not.
 */
package f7;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// A set (values: the document's fields) or, with values null, a delete. f7.PatchMutation is the patch.
public class Mutation {
    public final e7.DocumentKey key;
    public final Map<String, Object> values;

    public Mutation(e7.DocumentKey key, Map<String, Object> values) {
        this.key = key;
        this.values = values;
    }

    public FieldMask applyToLocalView(e7.MutableDocument doc, FieldMask mask, e6.Timestamp time) {
        // A mutation for a different key passes the incoming mask through unchanged.
        if (!doc.key.equals(key)) {
            return mask;
        }
        if (values == null) {
            none(doc);
        } else {
            // Copying values means later edits to the document's fields do not reach this
            // mutation's map.
            found(doc, new HashMap<>(values));
        }
        // A null result stays null through later patches, since PatchMutation returns mask?.union.
        return null;
    }

    /**
     * Plain sets and deletes have no field mask; equals compares this too.
     */
    public FieldMask getFieldMask() {
        return null;
    }

    public static Mutation calculateOverlayMutation(e7.MutableDocument doc, FieldMask mask) {
        // A null document or an empty mask yields no overlay at all.
        if (doc == null || FieldMask.EMPTY.equals(mask)) {
            return null;
        }
        Map<String, Object> all = doc.value.fields;
        if (mask == null) {
            // With no mask, a found document becomes a set of a copy of its fields, and any other
            // document becomes a delete with null values.
            return new Mutation(doc.key, doc.isFoundDocument() ? new HashMap<>(all) : null);
        }
        Map<String, Object> m = new HashMap<>();
        // Masked fields missing from the document are left out of m, so applying the patch removes
        // them. For example, mask {a, b} on {a: 1} gives values {a: 1}; applying it sets a and
        // removes b.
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
        // The exact class must match, so a set and a patch with the same key and values are never
        // equal.
        return o != null && o.getClass() == getClass() && key.equals(((Mutation) o).key) && Objects.equals(values, ((Mutation) o).values)
                && Objects.equals(getFieldMask(), ((Mutation) o).getFieldMask());
    }

    @Override
    public int hashCode() {
        // The field mask is left out of the hash; equal objects still hash alike, because equals
        // also compares key and values.
        return Objects.hash(key, values);
    }
}
