// The served kotlinx-coroutines-play-services holds TasksKt and DirectExecutor in this package, so
// this copy compiles under its own class names.
@file:JvmName("TaskAwaitKt")

package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread and returns a resulting value or throws the corresponding
 * exception if the task has failed to complete.
 *
 * This suspending function is cancellable.
 */
suspend fun <T> com.google.android.gms.tasks.Task<T>.await(): T
{
    // Fast path: a task already complete is answered without suspending or registering a listener.
    var exception: Exception?
    // fast path
    if (isComplete)
    {
        exception = getException()
        if (exception != null) throw exception
        // Checked after the exception, so a failure is reported even when the task is also
        // cancelled.
        if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
        return result
    }
    // The listener runs on TaskDirectExecutor, resuming on the thread that completes the task.
    return suspendCancellableCoroutine { cont -> addOnCompleteListener(TaskDirectExecutor, TaskResumeListener(cont)) }
}

/** Runs each command at once on the calling thread. */
private object TaskDirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
