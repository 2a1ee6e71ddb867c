package app.core;

import android.media.AudioTrack;

public class AudioTrackHolder {
    public AudioTrack a;

    public AudioTrackHolder(AudioTrack a) {
        this.a = a;
    }
}
