/*
 * Fragment subclass holding a dialog, its view and a showsDialog flag that starts true.
 */
package fragments

import android.app.Dialog
import android.view.View

open class DialogScreen : Fragment() {
    var showsDialog = true
    @JvmField var view: View? = null
    @JvmField var dialog: Dialog? = null
}
