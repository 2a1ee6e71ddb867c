package app.core;

import android.media.AudioTrack;

public class m0_2 {
    public AudioTrack a;

    public m0_2(AudioTrack a) {
        this.a = a;
    }
}
