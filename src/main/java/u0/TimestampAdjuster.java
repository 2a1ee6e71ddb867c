/*
 * Keeps the first sample timestamp fixed, and starts the offset and the last timestamp at the same
 * initial marker value.
 */
package u0;

public class TimestampAdjuster {
    public final long firstSampleTimestampUs;
    public long offsetUs = -9223372036854775807L, lastTimestampUs = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }
}
