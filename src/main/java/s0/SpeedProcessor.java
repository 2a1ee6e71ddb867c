package s0;

import java.nio.ByteBuffer;

/**
 * Keeps speed and pitch settings alongside stream format and buffer fields, and declares no
 * methods.
 */
public class SpeedProcessor implements AudioProcessor {
    public int b;
    public float speed, pitch;
    public AudioStreamFormat e, f, g, h;
    public ByteBuffer k, l;
}
