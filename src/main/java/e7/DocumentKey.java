/*
 * Identifies a document by its resource path; equality, hashing, ordering and text all come from
 * the path. The collection path is the path minus its last segment, and the group is that parent's
 * last segment, so rooms/a/messages/m1 gives group messages.
 */
package e7;

public class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    public String collectionGroup() {
        return collectionPath().lastSegment();
    }

    public ResourcePath collectionPath() {
        return path.parent();
    }

    public int compareTo(DocumentKey o) {
        return path.compareTo(o.path);
    }

    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    public int hashCode() {
        return path.hashCode();
    }

    public String toString() {
        return path.toString();
    }
}
