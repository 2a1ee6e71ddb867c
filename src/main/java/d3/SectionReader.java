/*
 * Interface with an init step taking a timestamp adjuster, an extractor output and a
 * TrackIdGenerator, and a consume step taking a byte reader.
 */
package d3;

public interface SectionReader {
    void init(u0.TimestampAdjuster timestampAdjuster, w1.ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(u0.ByteReader data);
}
