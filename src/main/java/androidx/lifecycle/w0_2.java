package androidx.lifecycle;

public abstract class w0_2 {
    public boolean cleared;

    public void b() {
        cleared = true;
    }
}
