/*
 * Loudness update listener that keeps a MultiHolder; it overrides no callback itself.
 */
package h1;

import android.media.LoudnessCodecController;
import app.core.MultiHolder;

public class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final MultiHolder holder;

    public LoudnessUpdateListener(MultiHolder holder) {
        this.holder = holder;
    }
}
