/*
 * Marker interface with no methods.
 */
package j7;

public interface MetadataProvider {
}
