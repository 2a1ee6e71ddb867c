/*
 * Forwards execute to the wrapped executor through Kotlin delegation.
 */
package u9

import java.util.concurrent.Executor

class TaskQueue(executor: Executor) : Executor by executor
