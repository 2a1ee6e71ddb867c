/*
 * Holds a call's method descriptor, executor, context, options with deadline, and stream as public
 * fields; the stream can add timeout details.
 */
package bb;

import java.util.concurrent.Executor;

public class ClientCall {
    public Descriptor method;
    public Executor callExecutor;
    public Object context;
    public Options callOptions;
    public Stream stream;

    public static class Descriptor {
        public Object type;
    }

    public static class Options {
        public za.Deadline deadline;
    }

    public interface Stream {
        void appendTimeoutInsight(app.messaging.PluginHandler insight);
    }
}
