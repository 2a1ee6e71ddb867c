package ea;

import app.core.MultiHolder;

public class EventSink {
    public final MultiHolder a;

    public EventSink(MultiHolder holder) {
        a = holder;
    }
}
