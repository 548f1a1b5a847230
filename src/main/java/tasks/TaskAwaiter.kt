/*
 * Suspends until a Play services Task finishes, then returns its result, rethrows its exception or
 * cancels. An optional token source is cancelled along with the waiting coroutine.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> await(task: Task<T>): T = awaitWithCancellation(task, null)

suspend fun <T> awaitWithCancellation(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T =
    if (task.isComplete) {
        task.exception?.let { throw it }
            ?: if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
    } else {
        suspendCancellableCoroutine { continuation ->

            task.addOnCompleteListener(DirectExecutor) { t ->
                t.exception?.run { continuation.resumeWithException(this) } ?: run {
                    if (t.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(t.result)
                    }
                }
            }

            // The task is only cancelled with the coroutine when a token source is given, and
            // await passes none.
            cancellationTokenSource?.let {
                continuation.invokeOnCancellation {
                    cancellationTokenSource.cancel()
                }
            }
        }
    }
