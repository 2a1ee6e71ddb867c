/*
 * Handles platform method calls for a PluginHandler owner, either forwarding them to the owner's
 * delegate or, when kind is 9, setting the pointer icon itself.
 */
package androidx.lifecycle;

import app.messaging.PluginHandler;
import bridge.CallHandler;
import com.google.android.gms.internal.firebase_auth_api.MethodCall;
import java.util.Map;
import platformview.CallResult;

public class PluginCallHandler implements CallHandler {
    public final Object owner;
    public final int kind;

    public PluginCallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, CallResult result) {
        Object delegate = ((PluginHandler) owner).delegate;
        // For any kind other than 9, the call goes to the delegate when it is a CallHandler, and
        // the reply is notImplemented otherwise.
        if (kind != 9) {
            if (delegate instanceof CallHandler) ((CallHandler) delegate).onMethodCall(call, result);
            else result.notImplemented();
        } else if (!"activateSystemCursor".equals(call.method)) {
            result.notImplemented();
        } else {
            // The Map cast and the icon update both sit inside the try, so a malformed argument or
            // a failing setPointerIcon turns into an error reply instead of an exception.
            try {
                ((PluginHandler) owner).setPointerIcon((String) ((Map<?, ?>) call.arguments).get("kind"));
                result.success(true);
            } catch (Exception e) {
                result.error("error", "Error when setting cursors: " + e.getMessage(), null);
            }
        }
    }
}
