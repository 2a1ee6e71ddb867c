package f7

class PatchMutation(key: e7.DocumentKey, values: Map<String, Any?>, @JvmField val fieldMask: FieldMask) : Mutation(key, values) {
    override fun a(doc: e7.MutableDocument, mask: FieldMask?, time: e6.Timestamp?): FieldMask? {
        if (doc.key != k || !doc.isFoundDocument()) return mask
        val fields = HashMap(doc.value.fields)
        for (f in fieldMask.fields) if (v.containsKey(f)) fields[f] = v[f] else fields.remove(f)
        Mutation.found(doc, fields)
        return mask?.union(fieldMask)
    }

    override fun d(): FieldMask = fieldMask
}
