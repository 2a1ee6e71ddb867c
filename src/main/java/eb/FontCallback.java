package eb;

import android.graphics.Typeface;

public interface FontCallback {
    void d();

    void e(Typeface typeface);
}
