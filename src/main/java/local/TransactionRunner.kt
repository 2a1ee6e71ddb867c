/*
 * Runs an operation inside a transaction labelled by an action string.
 */
package local

interface TransactionRunner {
    fun runInTransaction(action: String, operation: Runnable)
}
