package e4;

import app.core.MultiHolder;

public final class TransportContext {
    public final String a;
    public final byte[] b;
    public final b4.EventPriority c;

    public TransportContext(String backendName, byte[] extras, b4.EventPriority priority) {
        a = backendName;
        b = extras;
        c = priority;
    }

    public static MultiHolder a() {
        return new MultiHolder(0, false);
    }
}
