/*
 * Mutable holder for one AudioTrack reference.
 */
package app.core;

import android.media.AudioTrack;

public class AudioTrackHolder {
    public AudioTrack audioTrack;

    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
