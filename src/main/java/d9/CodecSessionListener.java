/*
 * Marker interface with no methods.
 */
package d9;

public interface CodecSessionListener {
}
