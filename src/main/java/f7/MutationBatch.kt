/*
 * Groups mutations under one batch id, with the write time taken when the batch is built.
 * applyToLocalView applies each mutation in list order, passing each result mask to the next; keys
 * collects the distinct document keys.
 */
package f7

import java.util.Date

class MutationBatch(@JvmField val batchId: Int, @JvmField val mutations: List<Mutation>) {
    @JvmField val localWriteTime = e6.Timestamp(Date())

    fun keys(): HashSet<e7.DocumentKey> = mutations.mapTo(HashSet()) { it.key }

    fun applyToLocalView(doc: e7.MutableDocument, mask: FieldMask?): FieldMask? {
        var m = mask
        for (x in mutations) m = x.applyToLocalView(doc, m, localWriteTime)
        return m
    }
}
