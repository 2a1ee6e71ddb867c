/*
 * Declares a task with a single run method that takes no arguments.
 */
package local

interface BackgroundTask {
    fun run()
}
