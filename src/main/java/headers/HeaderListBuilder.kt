/*
 * Holds header names and values in one flat list, alternating name then value.
 */
package headers

class HeaderListBuilder {
    val namesAndValues: MutableList<String> = ArrayList(20)
}
