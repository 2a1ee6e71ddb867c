/*
 * Marker interface with no methods.
 */
package i9;

public interface CodecSessionSource {
}
