package f7

import java.util.Date

class i_2(@JvmField val a: Int, @JvmField val c: List<h_2>) {
    @JvmField val d = e6.p_2(Date())

    fun b(): HashSet<e7.h_2> = c.mapTo(HashSet()) { it.k }

    fun a(doc: e7.l_2, mask: f_2?): f_2? {
        var m = mask
        for (x in c) m = x.a(doc, m, d)
        return m
    }
}
