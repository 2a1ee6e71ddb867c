package z6;

/**
 * Declares an interface with no methods.
 */
public interface AppCheckProvider {
}
