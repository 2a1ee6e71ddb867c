package n7;

/**
 * Reports the current wall-clock time in milliseconds since the epoch.
 */
public class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
