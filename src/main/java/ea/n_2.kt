package ea

import com.google.android.gms.internal.firebase_auth_api.ya_2

fun interface n_2 {
    fun onMethodCall(call: ya_2, result: platformview.CallResult)
}
