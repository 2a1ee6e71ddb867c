package h1;

import android.media.LoudnessCodecController;

public class a_2 {
    public static LoudnessCodecController b(int sessionId, j_2 listener) {
        return LoudnessCodecController.create(sessionId, Runnable::run, listener);
    }
}
