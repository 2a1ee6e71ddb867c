package za;

/**
 * Expiry is tested by subtraction, so it stays correct when System.nanoTime wraps; a deadline
 * equal to the current time already counts as expired.
 */
public final class Deadline {
    public final long deadlineNanos;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public boolean isExpired() {
        return deadlineNanos - System.nanoTime() <= 0;
    }
}
