package r0;

/**
 * Immutable format built from a TrackFormatBuilder; toBuilder copies the fields back, so a variant
 * can be edited and rebuilt without changing this instance.
 */
public class TrackFormat {
    public final String containerMimeType, sampleMimeType;
    public final long subsampleOffsetUs;

    public TrackFormat(TrackFormatBuilder b) {
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        subsampleOffsetUs = b.subsampleOffsetUs;
    }

    /**
     * Round trip: new TrackFormat(f.toBuilder()) carries the same three values as f, including an
     * unset offset of Long.MAX_VALUE.
     */
    public TrackFormatBuilder toBuilder() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.containerMimeType = containerMimeType;
        b.sampleMimeType = sampleMimeType;
        b.subsampleOffsetUs = subsampleOffsetUs;
        return b;
    }
}
