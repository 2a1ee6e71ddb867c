/*
 * Receives the reply to a binary message; LoopbackMessenger passes null when no handler is
 * registered or the handler throws.
 */
package v9;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
