/*
 * Orders media items: kind 0 sorts base URLs by priority and then by service location, and any
 * other kind sorts timed cues by start time.
 */
package b1;

import java.util.Comparator;

public class MediaComparator implements Comparator<Object> {
    final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        if (kind == 0) {
            c1.BaseUrl p = (c1.BaseUrl) x, q = (c1.BaseUrl) y;
            int r = Integer.compare(p.priority, q.priority);
            // Equal priorities fall back to string order, so priority 1 comes before 2, and at
            // equal priority location a comes before b.
            return r != 0 ? r : p.serviceLocation.compareTo(q.serviceLocation);
        }
        return Long.compare(((c3.TimedCue) x).startTimeUs, ((c3.TimedCue) y).startTimeUs);
    }
}
