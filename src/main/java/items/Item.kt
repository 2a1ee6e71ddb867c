/*
 * Data class wrapping one nullable value; equality follows that value.
 */
package items

data class Item(val value: Any?)
