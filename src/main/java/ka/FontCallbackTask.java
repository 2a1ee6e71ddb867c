/*
 * Wraps a callback target, a value and an int kind in a Runnable so that a load result can be
 * posted to another thread. run calls onLoaded with the Typeface only when kind is 20. For any
 * other kind, run does nothing.
 */
package ka;

import android.graphics.Typeface;

public final class FontCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public FontCallbackTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public void run() {
        // TypefaceLoader posts this task with kind 20 to the main looper, so onLoaded runs on the
        // main thread.
        if (kind == 20) ((eb.FontCallback) target).onLoaded((Typeface) value);
    }
}
