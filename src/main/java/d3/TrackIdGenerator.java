package d3;

public class TrackIdGenerator {
    final int a, b;
    public int c = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstId, int step) {
        a = firstId;
        b = step;
    }

    public void a() {
        c = c == Integer.MIN_VALUE ? a : c + b;
    }

    public void c() {
        if (c == Integer.MIN_VALUE) {
            throw new IllegalStateException("No id generated yet");
        }
    }
}
