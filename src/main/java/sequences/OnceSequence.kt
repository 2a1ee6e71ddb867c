/*
 * Lets a wrapped sequence be iterated only once. The first iterator call takes the source
 * atomically, and every later call, even from another thread, throws IllegalStateException.
 */
package sequences

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(source: Sequence<T>) : Sequence<T> {
    private val source = AtomicReference(source)

    override fun iterator(): Iterator<T> =
        (source.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}
