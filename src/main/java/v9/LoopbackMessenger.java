// Stand-in for the engine's side of the messenger: each message goes to the handler registered on the same channel.
package v9;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class LoopbackMessenger implements dart.MessengerSource {
    /**
     * Each value is a pair of the handler and its task queue; the task queue may be null.
     */
    public final ConcurrentHashMap<String, Object[]> handlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, ea.BinaryMessageHandler handler) {
        setMessageHandler(channel, handler, null);
    }

    public void setMessageHandler(String channel, ea.BinaryMessageHandler handler, u9.TaskQueue taskQueue) {
        // A null handler unregisters the channel, and a new registration replaces the previous
        // one.
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, new Object[] {handler, taskQueue});
    }

    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        // A null reply is replaced by a no-op, so the code below can reply unconditionally.
        BinaryReply target = reply != null ? reply : x -> {};
        Object[] entry = handlers.get(channel);
        if (entry == null) {
            // A channel with no handler answers null at once, on the caller's thread.
            target.reply(null);
            return;
        }
        // Each delivery gets a duplicate of the buffer. The handler's changes to position and
        // limit then leave the caller's buffer alone, while the bytes themselves are shared.
        Runnable run = () -> {
            try {
                ((ea.BinaryMessageHandler) entry[0]).onMessage(message == null ? null : message.duplicate(), target);
            } catch (RuntimeException ex) {
                // A RuntimeException from the handler still produces a null reply, so the sender
                // is not left waiting.
                target.reply(null);
            }
        };
        // Without a task queue the handler runs synchronously inside send; with a queue, send may
        // return before the message is handled.
        if (entry[1] == null) run.run();
        else ((u9.TaskQueue) entry[1]).execute(run);
    }
}
