package r0;

public class TrackFormat {
    public final String l, m;
    public final long s;

    public TrackFormat(TrackFormatBuilder b) {
        l = b.l;
        m = b.m;
        s = b.r;
    }

    public TrackFormatBuilder a() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.l = l;
        b.m = m;
        b.r = s;
        return b;
    }
}
