package f7

class o_2(key: e7.h_2, values: Map<String, Any?>, @JvmField val m: f_2) : h_2(key, values) {
    override fun a(doc: e7.l_2, mask: f_2?, time: e6.p_2?): f_2? {
        if (doc.a != k || !doc.d()) return mask
        val fields = HashMap(doc.e.a)
        for (f in m.a) if (v.containsKey(f)) fields[f] = v[f] else fields.remove(f)
        h_2.found(doc, fields)
        return mask?.c(m)
    }

    override fun d(): f_2 = m
}
