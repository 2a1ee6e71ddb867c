/*
 * Logs the type entry of map messages under the AccessibilityChannel tag and replies null to every
 * message.
 */
package app.core;

import android.util.Log;
import java.util.Map;

public class AccessibilityMessageHandler implements ea.MessageHandler {
    public final MultiHolder holder;
    public final int kind;

    public AccessibilityMessageHandler(MultiHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, ea.MessageReply reply) {
        if (message instanceof Map) Log.i("AccessibilityChannel", "Received " + ((Map<?, ?>) message).get("type") + " message.");
        // Every message gets a reply, including non-map ones, so each sender's reply completes.
        reply.reply(null);
    }
}
