/*
 * Interface with start and stop methods for a scheduler.
 */
package d7;

public interface BackfillScheduler {
    void start();

    void stop();
}
