// Stand-in for the Play services Task: an asynchronous result, here completed in place.
package com.google.android.gms.tasks

abstract class Task<TResult> {
    internal var complete = false
    internal var value: TResult? = null

    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() {
            check(complete) { "Task is not yet complete" }
            return value as TResult
        }
}
