package za;

public final class Deadline {
    public final long b;

    public Deadline(long deadlineNanos) {
        b = deadlineNanos;
    }

    public boolean a() {
        return b - System.nanoTime() <= 0;
    }
}
