package jb;

public final class ClockSettings {
    public final int a;

    public ClockSettings(int a) {
        this.a = a;
    }

    public long h() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public Object get() {
        return new k4.SchedulerConfig();
    }
}
