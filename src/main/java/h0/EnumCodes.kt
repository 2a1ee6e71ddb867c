/*
 * Codes start at 1, so ordinalOf(3) is 2, and code 0 throws NullPointerException.
 */
package h0

object EnumCodes {
    @JvmStatic fun same(a: Int, b: Int) = a == b

    @JvmStatic fun ordinalOf(code: Int): Int {
        if (code == 0) throw NullPointerException()
        return code - 1
    }
}
