/*
 * Queues prepare-back actions in a public list and checks whether logging is enabled for the
 * FragmentManager tag.
 */
package l0

import android.util.Log

class FragmentManager {
    @JvmField val pending = ArrayList<PrepareBackAction>()

    fun clearPending() = pending.clear()

    /**
     * allowStateLoss has no effect here, and every call appends, so duplicates are kept.
     */
    fun enqueueAction(action: PrepareBackAction, allowStateLoss: Boolean) {
        pending.add(action)
    }

    companion object {
        @JvmStatic fun isLoggingEnabled(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
