package f7

import java.util.Date

class MutationBatch(@JvmField val a: Int, @JvmField val c: List<Mutation>) {
    @JvmField val d = e6.Timestamp(Date())

    fun b(): HashSet<e7.DocumentKey> = c.mapTo(HashSet()) { it.k }

    fun a(doc: e7.MutableDocument, mask: FieldMask?): FieldMask? {
        var m = mask
        for (x in c) m = x.a(doc, m, d)
        return m
    }
}
