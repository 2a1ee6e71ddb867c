package androidx.lifecycle;

public final class ViewModelKey {
    public static final ViewModelKey b = new ViewModelKey();
}
