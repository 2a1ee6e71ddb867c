// Stand-in for the engine's side of the messenger: each message goes to the handler registered on the same channel.
package v9;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class LoopbackMessenger implements dart.MessengerSource {
    public final ConcurrentHashMap<String, Object[]> a = new ConcurrentHashMap<>();

    public void a(String channel, ea.BinaryMessageHandler handler) {
        b(channel, handler, null);
    }

    public void b(String channel, ea.BinaryMessageHandler handler, u9.TaskQueue taskQueue) {
        if (handler == null) a.remove(channel);
        else a.put(channel, new Object[] {handler, taskQueue});
    }

    public void c(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryReply r = reply != null ? reply : x -> {};
        Object[] e = a.get(channel);
        if (e == null) {
            r.a(null);
            return;
        }
        Runnable run = () -> {
            try {
                ((ea.BinaryMessageHandler) e[0]).z(message == null ? null : message.duplicate(), r);
            } catch (RuntimeException ex) {
                r.a(null);
            }
        };
        if (e[1] == null) run.run();
        else ((u9.TaskQueue) e[1]).execute(run);
    }
}
