/*
 * Slash-separated path stored as a segment list, compared segment by segment. Parsing drops empty
 * segments, append returns a new copy, and parent returns a view over the same list.
 */
package e7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcePath implements Comparable<ResourcePath> {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.emptyList());
    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String s) {
        ArrayList<String> l = new ArrayList<>();
        // Leading, trailing or doubled slashes leave empty pieces that are dropped, so "/a//b/"
        // gives [a, b]; null gives an empty path.
        if (s != null) for (String x : s.split("/")) if (!x.isEmpty()) l.add(x);
        return new ResourcePath(l);
    }

    public ResourcePath parent() {
        // subList shares storage with this path's list; on an empty path the end index of -1
        // throws IndexOutOfBoundsException.
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    public String lastSegment() {
        // Throws IndexOutOfBoundsException on an empty path.
        return segments.get(segments.size() - 1);
    }

    public ResourcePath append(String segment) {
        ArrayList<String> l = new ArrayList<>(segments);
        l.add(segment);
        return new ResourcePath(l);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public int compareTo(ResourcePath o) {
        // Compares as strings segment by segment, and when one path is a prefix of the other the
        // shorter sorts first: a/b < a/b/c < a/c.
        for (int i = 0; i < segments.size() && i < o.segments.size(); i++) {
            int c = segments.get(i).compareTo(o.segments.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(segments.size(), o.segments.size());
    }

    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    public int hashCode() {
        return segments.hashCode();
    }

    public String toString() {
        return String.join("/", segments);
    }
}
