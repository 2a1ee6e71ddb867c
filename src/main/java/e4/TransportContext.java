/*
 * Holds a backend name, extras bytes and an event priority; builder() returns a new MultiHolder
 * made with fixed arguments.
 */
package e4;

import app.core.MultiHolder;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final b4.EventPriority priority;

    public TransportContext(String backendName, byte[] extras, b4.EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static MultiHolder builder() {
        return new MultiHolder(0, false);
    }
}
