package viewsupport

import android.view.PointerIcon

/**
 * Declares a type that accepts a pointer icon, with null allowed.
 */
interface PointerView {
    fun setPointerIcon(pointerIcon: PointerIcon?)
}
