/*
 * Pairs a document with its change type, compared by value.
 */
package changes

data class ViewChange(val type: ChangeType, val document: e7.MutableDocument)
