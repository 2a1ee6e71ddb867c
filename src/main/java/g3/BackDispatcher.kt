package g3

class BackDispatcher {
    class Entry(@JvmField val owner: Any?, @JvmField val d: BackCallback, @JvmField val priority: Int)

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
    @JvmField var h: BackCallback? = null

    fun a(owner: Any?, callback: BackCallback, priority: Int) {
        entries.add(Entry(owner, callback, priority))
    }

    fun c(code: Int): Entry? = entries.lastOrNull { it.priority == code }
}
