package d7

class l_2(kind: Int, private val query: Any?, private val mutatedKeys: Any?) : k7.r_2 {
    override fun apply(o: Any?): Any? {
        val doc = o as e7.l_2
        val q = query
        val matcher = if (q is b7.h0_2) a1.o0_2(q.a, 9) else a1.o0_2((q as b7.g0_2).a, 10)
        return (mutatedKeys as Set<*>).contains(doc.a) || matcher.apply(doc) as Boolean
    }
}
