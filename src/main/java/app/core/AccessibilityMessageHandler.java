package app.core;

import android.util.Log;
import java.util.Map;

public class AccessibilityMessageHandler implements ea.MessageHandler {
    public final MultiHolder a;
    public final int b;

    public AccessibilityMessageHandler(MultiHolder holder, int kind) {
        a = holder;
        b = kind;
    }

    @Override
    public void onMessage(Object message, ea.MessageReply reply) {
        if (message instanceof Map) Log.i("AccessibilityChannel", "Received " + ((Map<?, ?>) message).get("type") + " message.");
        reply.reply(null);
    }
}
