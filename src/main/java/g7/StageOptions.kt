/*
 * Options class with no settings; DEFAULT is one shared instance.
 */
package g7

class StageOptions {
    companion object {
        @JvmField val DEFAULT = StageOptions()
    }
}
