/*
 * Runs the queued init tasks over the store's current value, stores the result and bumps the
 * version. It then clears the task list and returns the new value with its version.
 */
package e0

import remote.cache.SqliteRemoteDocumentCache
import state.DataState

class InitDataStep(private val ds: DataStore, private val init: SqliteRemoteDocumentCache, unused: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        var v = (DataStore.readState(ds, true) as DataState).value
        // Each task receives the previous task's output: tasks [x+1, x*2] on value 3 give 8.
        for (task in init.third as List<*>) v = (task as (Any?) -> Any?)(v)
        ds.value = v
        ds.version++
        init.third = null
        return DataState(v, ds.version)
    }
}
