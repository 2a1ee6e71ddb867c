package d7

interface c0_2 {
    fun b(keys: ArrayList<*>)
    fun d(document: e7.l_2, readTime: e7.o_2)
    fun e(key: e7.h_2): e7.l_2
    fun f(query: b7.i0_2, offset: e7.b_2, mutatedKeys: Set<*>, context: b7.o0_2?): HashMap<Any?, Any?>
    fun g(indexManager: e_2)
    fun h(collectionGroup: String, offset: e7.b_2, limit: Int): Map<*, *>
    fun j(keys: Iterable<*>): HashMap<Any?, Any?>
}
