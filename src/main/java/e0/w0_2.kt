package e0

import kotlinx.coroutines.channels.Channel
import remote.cache.SqliteRemoteDocumentCache

class w0_2(private val onCompletion: d9.h_2, private val actor: SqliteRemoteDocumentCache) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onCompletion.a(cause)
        (actor.third as Channel<*>).close(cause)
    }
}
