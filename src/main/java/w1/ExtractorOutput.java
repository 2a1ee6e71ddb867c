package w1;

/**
 * Hands out a TrackOutput for a given track id and track type.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int trackType);
}
