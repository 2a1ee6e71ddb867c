package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static DrawableManager a;

    public static synchronized DrawableManager c() {
        if (a == null) a = new DrawableManager();
        return a;
    }

    public Drawable d(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
