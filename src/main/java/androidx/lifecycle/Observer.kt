/*
 * Callback interface that receives each changed value as an untyped object.
 */
package androidx.lifecycle

interface Observer {
    fun onChanged(o: Any?)
}
