package eb;

import android.graphics.Typeface;

public interface j_2 {
    void d();

    void e(Typeface typeface);
}
