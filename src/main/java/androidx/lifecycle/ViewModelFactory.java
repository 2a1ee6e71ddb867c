package androidx.lifecycle;

public interface ViewModelFactory {
    default ViewModel l(Class cls, ac.CreationExtras extras) {
        return c(cls);
    }

    default ViewModel c(Class cls) {
        throw new UnsupportedOperationException("create(Class) is not implemented");
    }
}
