/*
 * Completion callback that first notifies the listener. It then closes the channel held in the
 * actor's third slot with the same cause, so receivers see that cause once buffered items are
 * drained.
 */
package e0

import kotlinx.coroutines.channels.Channel
import remote.cache.SqliteRemoteDocumentCache

class ActorCompletionHandler(private val onCompletion: d9.CompletionListener, private val actor: SqliteRemoteDocumentCache) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onCompletion.onComplete(cause)
        (actor.third as Channel<*>).close(cause)
    }
}
