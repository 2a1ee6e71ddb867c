package app.core;

import android.media.AudioTrack;

public class k0_2 extends AudioTrack.StreamEventCallback {
    public final MultiHolder a;

    public k0_2(MultiHolder a) {
        this.a = a;
    }
}
