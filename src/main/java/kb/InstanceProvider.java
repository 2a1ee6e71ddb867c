/*
 * Supplies an object on demand through one untyped get method.
 */
package kb;

public interface InstanceProvider {
    Object get();
}
