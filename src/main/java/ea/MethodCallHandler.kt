/*
 * Handles an incoming method call and reports its outcome through the CallResult; the example
 * answers success for add and notImplemented for anything else.
 */
package ea

import com.google.android.gms.internal.firebase_auth_api.MethodCall

fun interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: platformview.CallResult)
}
