package w1;

/**
 * Receives a track's format, sample bytes read from a ByteReader, and per-sample time, flags,
 * size, offset and crypto data.
 */
public interface TrackOutput {
    void format(r0.TrackFormat format);

    void sampleData(int length, u0.ByteReader data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto);
}
