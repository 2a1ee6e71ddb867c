/*
 * Lazily created, process-wide single instance; get is synchronized, so concurrent first calls
 * share one object. getDrawable loads the resource through Context.getDrawable.
 */
package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static DrawableManager instance;

    public static synchronized DrawableManager get() {
        if (instance == null) instance = new DrawableManager();
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
