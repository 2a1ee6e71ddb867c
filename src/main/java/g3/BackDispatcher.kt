/*
 * Keeps back callbacks in registration order, each with an owner and a priority. lastWithPriority
 * returns the most recently registered entry whose priority matches exactly, or null.
 */
package g3

class BackDispatcher {
    class Entry(@JvmField val owner: Any?, @JvmField val callback: BackCallback, @JvmField val priority: Int)

    class Cell {
        @Volatile @JvmField var value: Any? = null

        @Synchronized fun compareAndSet(expect: Any?, update: Any): Boolean {
            // A null expected value always succeeds and overwrites; otherwise the current value
            // must be equal to it.
            if (expect != null && value != expect) return false
            value = update
            return true
        }
    }

    @JvmField val state = Cell()
    @JvmField val entries = ArrayList<Entry>()
    @JvmField var inProgress: Entry? = null
    @JvmField var g = 0
    @JvmField var startedCallback: BackCallback? = null

    fun register(owner: Any?, callback: BackCallback, priority: Int) {
        entries.add(Entry(owner, callback, priority))
    }

    fun lastWithPriority(code: Int): Entry? = entries.lastOrNull { it.priority == code }
}
