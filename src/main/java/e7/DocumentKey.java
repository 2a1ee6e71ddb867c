package e7;

public class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath a;

    public DocumentKey(ResourcePath a) {
        this.a = a;
    }

    public String collectionGroup() {
        return collectionPath().lastSegment();
    }

    public ResourcePath collectionPath() {
        return a.parent();
    }

    public int compareTo(DocumentKey o) {
        return a.compareTo(o.a);
    }

    public boolean equals(Object o) {
        return o instanceof DocumentKey && a.equals(((DocumentKey) o).a);
    }

    public int hashCode() {
        return a.hashCode();
    }

    public String toString() {
        return a.toString();
    }
}
