/*
 * Open base class for back callbacks, carrying one untyped fragmentManager reference.
 */
package g3

open class BackCallback {
    @JvmField var fragmentManager: Any? = null
}
