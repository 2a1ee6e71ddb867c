package e7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class n_2 implements Comparable<n_2> {
    public static final n_2 b = new n_2(Collections.emptyList());
    public final List<String> a;

    public n_2(List<String> a) {
        this.a = a;
    }

    public static n_2 t(String s) {
        ArrayList<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split("/")) if (!x.isEmpty()) l.add(x);
        return new n_2(l);
    }

    public n_2 s() {
        return new n_2(a.subList(0, a.size() - 1));
    }

    public String o() {
        return a.get(a.size() - 1);
    }

    public n_2 k(String segment) {
        ArrayList<String> l = new ArrayList<>(a);
        l.add(segment);
        return new n_2(l);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    public int compareTo(n_2 o) {
        for (int i = 0; i < a.size() && i < o.a.size(); i++) {
            int c = a.get(i).compareTo(o.a.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(a.size(), o.a.size());
    }

    public boolean equals(Object o) {
        return o instanceof n_2 && a.equals(((n_2) o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return String.join("/", a);
    }
}
