// Stand-in for the engine's side of the messenger: each message goes to the handler registered on the same channel.
package v9;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class c implements dart.MessengerSource {
    public final ConcurrentHashMap<String, Object[]> a = new ConcurrentHashMap<>();

    public void a(String channel, ea.d_2 handler) {
        b(channel, handler, null);
    }

    public void b(String channel, ea.d_2 handler, u9.l_2 taskQueue) {
        if (handler == null) a.remove(channel);
        else a.put(channel, new Object[] {handler, taskQueue});
    }

    public void c(String channel, ByteBuffer message, i_2 reply) {
        i_2 r = reply != null ? reply : x -> {};
        Object[] e = a.get(channel);
        if (e == null) {
            r.a(null);
            return;
        }
        Runnable run = () -> {
            try {
                ((ea.d_2) e[0]).z(message == null ? null : message.duplicate(), r);
            } catch (RuntimeException ex) {
                r.a(null);
            }
        };
        if (e[1] == null) run.run();
        else ((u9.l_2) e[1]).execute(run);
    }
}
