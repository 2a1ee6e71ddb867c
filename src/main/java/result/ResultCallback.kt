package result

/**
 * Accepts an activity result delivered as an untyped object.
 */
interface ResultCallback {
    fun onActivityResult(o: Any?)
}
