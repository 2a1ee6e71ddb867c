package u0;

public class e0_2 {
    public final long a;
    public long b = -9223372036854775807L, c = -9223372036854775807L;

    public e0_2(long firstSampleTimestampUs) {
        a = firstSampleTimestampUs;
    }

    public long d() {
        return a;
    }
}
