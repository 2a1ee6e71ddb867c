package ea;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void z(ByteBuffer message, v9.BinaryReply reply);
}
