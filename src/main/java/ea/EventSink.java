/*
 * Wraps one MultiHolder, exposed as a final public field.
 */
package ea;

import app.core.MultiHolder;

public class EventSink {
    public final MultiHolder holder;

    public EventSink(MultiHolder holder) {
        this.holder = holder;
    }
}
