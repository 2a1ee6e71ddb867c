/*
 * Reports the outcome of loading a font: either the typeface or a failure.
 */
package eb;

import android.graphics.Typeface;

public interface FontCallback {
    void onFailed();

    void onLoaded(Typeface typeface);
}
