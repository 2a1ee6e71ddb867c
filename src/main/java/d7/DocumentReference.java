/*
 * Orders references by document key first and then by numeric id, so all references to one key sit
 * together in sorted collections.
 */
package d7;

public class DocumentReference implements Comparable<DocumentReference> {
    public final e7.DocumentKey key;
    public final int id;

    public DocumentReference(e7.DocumentKey key, int id) {
        this.key = key;
        this.id = id;
    }

    @Override
    public int compareTo(DocumentReference o) {
        int r = key.compareTo(o.key);
        return r != 0 ? r : Integer.compare(id, o.id);
    }
}
