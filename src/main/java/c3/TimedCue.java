/*
 * A subtitle cue with start and end times in microseconds; MediaComparator orders cues by start
 * time.
 */
package c3;

public class TimedCue {
    public final t0.SubtitleCue cue;
    public final long startTimeUs, endTimeUs;

    public TimedCue(t0.SubtitleCue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
