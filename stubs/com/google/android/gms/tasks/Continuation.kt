// Stand-in for the Play services Continuation: the callback of a Task continuation.
package com.google.android.gms.tasks

interface Continuation<TResult, TContinuationResult> {
    fun then(task: Task<TResult>): TContinuationResult
}
