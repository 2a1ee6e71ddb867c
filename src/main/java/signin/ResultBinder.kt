package signin

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Binder subclass that carries a TaskCompletionSource and an int kind.
 */
class ResultBinder(@JvmField val source: TaskCompletionSource<*>, @JvmField val kind: Int) : Binder()
