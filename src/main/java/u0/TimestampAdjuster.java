package u0;

public class TimestampAdjuster {
    public final long a;
    public long b = -9223372036854775807L, c = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        a = firstSampleTimestampUs;
    }

    public long d() {
        return a;
    }
}
