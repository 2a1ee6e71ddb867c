package za;

public final class n_2 {
    public final long b;

    public n_2(long deadlineNanos) {
        b = deadlineNanos;
    }

    public boolean a() {
        return b - System.nanoTime() <= 0;
    }
}
