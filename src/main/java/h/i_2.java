package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class i_2 {
    private static i_2 a;

    public static synchronized i_2 c() {
        if (a == null) a = new i_2();
        return a;
    }

    public Drawable d(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
