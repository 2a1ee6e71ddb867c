// Stand-in for the Play services TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks

class TaskCompletionSource<TResult> {
    val task: Task<TResult> = object : Task<TResult>() {}

    fun setResult(result: TResult) {
        task.value = result
        task.complete = true
    }
}
