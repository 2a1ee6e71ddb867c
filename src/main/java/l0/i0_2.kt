package l0

import android.util.Log

class i0_2 {
    @JvmField val pending = ArrayList<h0_2>()

    fun x() = pending.clear()

    fun y(action: h0_2, allowStateLoss: Boolean) {
        pending.add(action)
    }

    companion object {
        @JvmStatic fun K(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}
