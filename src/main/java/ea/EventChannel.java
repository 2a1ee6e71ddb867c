/*
 * Named channel pairing a messenger with a method codec. setStreamHandler registers a holder
 * wrapping this channel and the handler, or passes null to the messenger when the handler is null.
 */
package ea;

import app.core.MultiHolder;

public class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new MultiHolder(this, handler));
    }
}
