package h1;

import android.media.LoudnessCodecController;
import app.core.MultiHolder;

public class j_2 implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final MultiHolder a;

    public j_2(MultiHolder a) {
        this.a = a;
    }
}
