/*
 * Supplies a value on each get call; the value may be null.
 */
package inject

interface ValueSource {
    fun get(): Any?
}
