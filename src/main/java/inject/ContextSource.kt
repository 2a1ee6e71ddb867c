/*
 * Wraps an Android Context in a holder object.
 */
package inject

import android.content.Context

class ContextSource(@JvmField val value: Context)
