package ea;

import app.core.MultiHolder;

public class EventChannel {
    public final BinaryMessenger a;
    public final String b;
    public final MethodCodec c;

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        a = messenger;
        b = name;
        c = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        a.setMessageHandler(b, handler == null ? null : new MultiHolder(this, handler));
    }
}
