package r0;

/**
 * Mutable field holder read by the TrackFormat constructor; the subsample offset starts at
 * Long.MAX_VALUE.
 */
public class TrackFormatBuilder {
    public String containerMimeType, sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
