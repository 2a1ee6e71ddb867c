/*
 * AudioTrack stream event callback that keeps its MultiHolder and overrides none of the events.
 */
package app.core;

import android.media.AudioTrack;

public class OffloadStreamCallback extends AudioTrack.StreamEventCallback {
    public final MultiHolder holder;

    public OffloadStreamCallback(MultiHolder holder) {
        this.holder = holder;
    }
}
