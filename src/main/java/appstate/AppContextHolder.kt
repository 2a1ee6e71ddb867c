/*
 * Process-wide Context slot; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package appstate

import android.content.Context

object AppContextHolder {
    lateinit var context: Context
}
