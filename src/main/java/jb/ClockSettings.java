/*
 * Holds an int kind. getTime returns milliseconds since boot, including deep sleep, and get builds
 * a new SchedulerConfig on each call.
 */
package jb;

public final class ClockSettings {
    public final int kind;

    public ClockSettings(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public Object get() {
        return new k4.SchedulerConfig();
    }
}
