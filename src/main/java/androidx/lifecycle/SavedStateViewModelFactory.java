package androidx.lifecycle;

public class SavedStateViewModelFactory implements ViewModelFactory {
    public Lifecycle d;
    public da.SavedStateRegistry e;

    public SavedStateViewModelFactory(Lifecycle d, da.SavedStateRegistry e) {
        this.d = d;
        this.e = e;
    }

    public ViewModel c(Class cls) {
        try {
            return (ViewModel) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + cls, ex);
        }
    }
}
