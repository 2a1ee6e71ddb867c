package s0;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface n_2 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
