package l0

import android.util.Log

class FragmentManager {
    @JvmField val pending = ArrayList<PrepareBackAction>()

    fun x() = pending.clear()

    fun y(action: PrepareBackAction, allowStateLoss: Boolean) {
        pending.add(action)
    }

    companion object {
        @JvmStatic fun K(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
