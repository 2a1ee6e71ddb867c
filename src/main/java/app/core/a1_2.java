package app.core;

import android.util.Log;
import java.util.Map;

public class a1_2 implements ea.b_2 {
    public final MultiHolder a;
    public final int b;

    public a1_2(MultiHolder holder, int kind) {
        a = holder;
        b = kind;
    }

    @Override
    public void a(Object message, ea.c reply) {
        if (message instanceof Map) Log.i("AccessibilityChannel", "Received " + ((Map<?, ?>) message).get("type") + " message.");
        reply.a(null);
    }
}
