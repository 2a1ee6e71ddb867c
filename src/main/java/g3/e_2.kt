package g3

class e_2 {
    class Entry(@JvmField val owner: Any?, @JvmField val d: d_2, @JvmField val priority: Int)

    class Cell {
        @Volatile @JvmField var value: Any? = null

        @Synchronized fun b(expect: Any?, update: Any): Boolean {
            if (expect != null && value != expect) return false
            value = update
            return true
        }
    }

    @JvmField val a = Cell()
    @JvmField val entries = ArrayList<Entry>()
    @JvmField var f: Entry? = null
    @JvmField var g = 0
    @JvmField var h: d_2? = null

    fun a(owner: Any?, callback: d_2, priority: Int) {
        entries.add(Entry(owner, callback, priority))
    }

    fun c(code: Int): Entry? = entries.lastOrNull { it.priority == code }
}
