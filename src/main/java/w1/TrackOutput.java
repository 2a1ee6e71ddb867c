package w1;

public interface TrackOutput {
    void d(r0.TrackFormat format);

    void e(int length, u0.ByteReader data);

    void c(long timeUs, int flags, int size, int offset, Object crypto);
}
