package c3;

public class TimedCue {
    public final t0.SubtitleCue a;
    public final long b, c;

    public TimedCue(t0.SubtitleCue a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
