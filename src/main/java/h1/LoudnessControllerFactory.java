/*
 * Creates a LoudnessCodecController whose listener callbacks run directly, through Runnable::run,
 * on the thread that delivers them.
 */
package h1;

import android.media.LoudnessCodecController;

public class LoudnessControllerFactory {
    public static LoudnessCodecController create(int sessionId, LoudnessUpdateListener listener) {
        return LoudnessCodecController.create(sessionId, Runnable::run, listener);
    }
}
