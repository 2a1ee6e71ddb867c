/*
 * Audio processor type that declares no members of its own.
 */
package app.core;

public class SilenceSkippingProcessor implements s0.AudioProcessor {
}
