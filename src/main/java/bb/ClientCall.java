package bb;

import java.util.concurrent.Executor;

public class ClientCall {
    public Descriptor a;
    public Executor b;
    public Object e;
    public Options h;
    public Stream i;

    public static class Descriptor {
        public Object c_2;
    }

    public static class Options {
        public za.Deadline a;
    }

    public interface Stream {
        void e(app.messaging.PluginHandler insight);
    }
}
