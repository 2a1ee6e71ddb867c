package ea;

import java.nio.ByteBuffer;

public interface d_2 {
    void z(ByteBuffer message, v9.i_2 reply);
}
