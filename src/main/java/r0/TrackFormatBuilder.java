package r0;

public class TrackFormatBuilder {
    public String l, m;
    public long r = Long.MAX_VALUE;
}
