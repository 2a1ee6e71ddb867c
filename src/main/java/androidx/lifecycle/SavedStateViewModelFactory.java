/*
 * Builds ViewModels through their public no-argument constructor and keeps the lifecycle and
 * registry it was given as public fields.
 */
package androidx.lifecycle;

public class SavedStateViewModelFactory implements ViewModelFactory {
    public Lifecycle lifecycle;
    public da.SavedStateRegistry registry;

    public SavedStateViewModelFactory(Lifecycle lifecycle, da.SavedStateRegistry registry) {
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    public ViewModel create(Class cls) {
        try {
            return (ViewModel) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Cannot create an instance of " + cls, ex);
        }
    }
}
