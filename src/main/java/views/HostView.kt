package views

import android.content.Context
import android.view.View
import viewsupport.PointerView

/**
 * Android View that also satisfies PointerView; the setPointerIcon method comes from View.
 */
open class HostView(context: Context) : View(context), PointerView
