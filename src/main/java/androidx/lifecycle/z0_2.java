package androidx.lifecycle;

public interface z0_2 {
    default w0_2 l(Class cls, ac.a_2 extras) {
        return c(cls);
    }

    default w0_2 c(Class cls) {
        throw new UnsupportedOperationException("create(Class) is not implemented");
    }
}
