package app.core;

import android.media.AudioTrack;

public class OffloadStreamCallback extends AudioTrack.StreamEventCallback {
    public final MultiHolder a;

    public OffloadStreamCallback(MultiHolder a) {
        this.a = a;
    }
}
