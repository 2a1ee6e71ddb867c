package e7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcePath implements Comparable<ResourcePath> {
    public static final ResourcePath b = new ResourcePath(Collections.emptyList());
    public final List<String> a;

    public ResourcePath(List<String> a) {
        this.a = a;
    }

    public static ResourcePath t(String s) {
        ArrayList<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split("/")) if (!x.isEmpty()) l.add(x);
        return new ResourcePath(l);
    }

    public ResourcePath s() {
        return new ResourcePath(a.subList(0, a.size() - 1));
    }

    public String o() {
        return a.get(a.size() - 1);
    }

    public ResourcePath k(String segment) {
        ArrayList<String> l = new ArrayList<>(a);
        l.add(segment);
        return new ResourcePath(l);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    public int compareTo(ResourcePath o) {
        for (int i = 0; i < a.size() && i < o.a.size(); i++) {
            int c = a.get(i).compareTo(o.a.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(a.size(), o.a.size());
    }

    public boolean equals(Object o) {
        return o instanceof ResourcePath && a.equals(((ResourcePath) o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return String.join("/", a);
    }
}
