package v9;

import java.nio.ByteBuffer;

public interface i_2 {
    void a(ByteBuffer reply);
}
