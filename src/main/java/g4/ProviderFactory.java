/*
 * InstanceProvider subinterface that adds no methods of its own.
 */
package g4;

public interface ProviderFactory extends kb.InstanceProvider {
}
