/*
 * Receives a binary message buffer together with a reply object for answering it.
 */
package ea;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, v9.BinaryReply reply);
}
