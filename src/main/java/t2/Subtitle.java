/*
 * Lets callers step through a subtitle's event times by index and fetch the cues at a given time.
 */
package t2;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);

    int getEventTimeCount();
}
