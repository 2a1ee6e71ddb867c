package w1;

public interface ExtractorOutput {
    TrackOutput s(int id, int trackType);
}
