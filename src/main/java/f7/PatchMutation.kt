/*
 * Patch that rewrites only the masked fields of an existing document and adds its mask to the
 * incoming one.
 */
package f7

class PatchMutation(key: e7.DocumentKey, values: Map<String, Any?>, @JvmField val fieldMask: FieldMask) : Mutation(key, values) {
    override fun applyToLocalView(doc: e7.MutableDocument, mask: FieldMask?, time: e6.Timestamp?): FieldMask? {
        // Another key or a document that is not found leaves the document and the mask unchanged.
        if (doc.key != key || !doc.isFoundDocument()) return mask
        val fields = HashMap(doc.value.fields)
        // A masked field present in values is written, even when its value is null; a masked field
        // absent from values is removed from the document.
        for (f in fieldMask.fields) if (values.containsKey(f)) fields[f] = values[f] else fields.remove(f)
        Mutation.found(doc, fields)
        // A null incoming mask stays null; otherwise the result is the union with this patch's
        // mask.
        return mask?.union(fieldMask)
    }

    override fun getFieldMask(): FieldMask = fieldMask
}
