/*
 * Configuration class with no fields or methods.
 */
package k4;

public final class SchedulerConfig {
}
