package ka;

import android.graphics.Typeface;

public final class FontCallbackTask implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public FontCallbackTask(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        if (a == 20) ((eb.FontCallback) b).e((Typeface) c);
    }
}
