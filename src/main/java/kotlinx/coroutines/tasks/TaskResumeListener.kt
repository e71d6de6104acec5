/*
 * Resumes a suspended coroutine when a Play services Task completes. A failure resumes with its
 * exception, a cancel cancels the continuation, and a success resumes with the task result.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

internal class TaskResumeListener<TResult> internal constructor(val continuation: CancellableContinuation<TResult>) : OnCompleteListener<TResult> {
    override fun onComplete(completedTask: Task<TResult>) {
        val task: com.google.android.gms.tasks.Task<TResult> = completedTask
        val exception: java.lang.Exception? = task.getException()
        // Checking the exception first means getResult is read only when the task has neither
        // failed nor been canceled.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(cause = null)
            }
            else {
                continuation.resumeWith(result = Result.success<TResult>(value = task.getResult()))
            }
        }
        else {
            continuation.resumeWith(result = Result.failure<TResult>(exception = exception))
        }
    }
}
