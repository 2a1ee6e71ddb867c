package h1;

import android.media.LoudnessCodecController;
import app.core.MultiHolder;

public class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final MultiHolder a;

    public LoudnessUpdateListener(MultiHolder a) {
        this.a = a;
    }
}
