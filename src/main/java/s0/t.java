package s0;

import java.nio.ByteBuffer;

public class t implements n_2 {
    public int b;
    public float c, d;
    public k_2 e, f, g, h;
    public ByteBuffer k, l;
}
