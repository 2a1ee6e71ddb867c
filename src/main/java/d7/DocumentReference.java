package d7;

public class DocumentReference implements Comparable<DocumentReference> {
    public final e7.DocumentKey a;
    public final int b;

    public DocumentReference(e7.DocumentKey a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int compareTo(DocumentReference o) {
        int r = a.compareTo(o.a);
        return r != 0 ? r : Integer.compare(b, o.b);
    }
}
