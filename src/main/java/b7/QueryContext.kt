/*
 * Mutable count of the rows read.
 */
package b7

class QueryContext {
    @JvmField var rowsRead: Int = 0
}
