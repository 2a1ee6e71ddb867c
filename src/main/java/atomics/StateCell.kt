/*
 * Atomic cell that stores null as a marker, which get turns back into null.
 */
package atomics

import flowsupport.Markers
import java.util.concurrent.atomic.AtomicReference

class StateCell(initial: Any?) {
    private val ref = AtomicReference(initial ?: Markers.NULL_MARKER)

    fun get(): Any? = ref.get().takeIf { it !== Markers.NULL_MARKER }

    fun compareAndSet(expect: Any?, update: Any): Boolean {
        while (true) {
            val current = ref.get()
            // Compares by equals, then swaps only if the reference read is still current; losing a
            // race loops and checks again.
            if (current != expect) return false
            if (ref.compareAndSet(current, update)) return true
        }
    }
}
