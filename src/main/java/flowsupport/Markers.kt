/*
 * Sentinel object, distinct from null, whose toString gives NULL.
 */
package flowsupport

object Markers {
    @JvmField val NULL_MARKER: Any = object {
        override fun toString() = "NULL"
    }
}
