package d3;

public interface SectionReader {
    void a(u0.TimestampAdjuster timestampAdjuster, w1.ExtractorOutput output, TrackIdGenerator idGenerator);

    void c(u0.ByteReader data);
}
