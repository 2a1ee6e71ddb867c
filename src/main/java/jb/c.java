package jb;

public final class c {
    public final int a;

    public c(int a) {
        this.a = a;
    }

    public long h() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public Object get() {
        return new k4.b_2();
    }
}
