/*
 * Holds one shared empty sorted map used as a starting document map.
 */
package e7

object DocumentCollections {
    @JvmField val EMPTY_DOCUMENT_MAP = p6.ImmutableSortedMap()
}
