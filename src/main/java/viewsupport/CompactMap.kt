package viewsupport

/**
 * HashMap subclass whose only addition is setting the initial capacity through its constructor.
 */
open class CompactMap<K, V>(capacity: Int) : java.util.HashMap<K, V>(capacity)
