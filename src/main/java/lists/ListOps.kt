/*
 * Returns a new list with the given list's elements followed by one entry; the input list is left
 * unchanged.
 */
package lists

object ListOps {
    fun combine(list: List<Any?>, entry: Any?): List<Any?> = list + entry
}
