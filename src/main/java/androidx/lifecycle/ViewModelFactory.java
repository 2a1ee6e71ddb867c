/*
 * The extras overload drops the extras and calls create(Class), whose default throws, so
 * implementations must override one of the two.
 */
package androidx.lifecycle;

public interface ViewModelFactory {
    default ViewModel create(Class cls, ac.CreationExtras extras) {
        return create(cls);
    }

    default ViewModel create(Class cls) {
        throw new UnsupportedOperationException("create(Class) is not implemented");
    }
}
