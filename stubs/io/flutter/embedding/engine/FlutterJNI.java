// Stand-in for the native engine bridge: it records what it is handed instead of calling native code.
package io.flutter.embedding.engine;

import io.flutter.view.SemanticsAction;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
    public static final List<String> logs = new ArrayList<>();
    public final List<Object[]> actions = new ArrayList<>();
    public boolean surfaceControlEnabled;

    public void dispatchSemanticsAction(int virtualViewId, SemanticsAction action) {
        dispatchSemanticsAction(virtualViewId, action, null);
    }

    public void dispatchSemanticsAction(int virtualViewId, SemanticsAction action, Object args) {
        ByteBuffer encoded = args == null ? null : ea.JsonMessageCodec.instance.encodeMessage(args);
        // Only records the call in actions; Flutter's FlutterJNI passes it on to the native
        // engine.
        actions.add(new Object[] {virtualViewId, action, encoded});
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }

    public static void a(String message) {
        logs.add(message);
    }
}
