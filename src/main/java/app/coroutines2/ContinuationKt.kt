/*
 * Resumes a continuation with a failure only while it is still active.
 */
package app.coroutines2

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

fun <T> CancellableContinuation<T>.resumeWithFailure(exception: Throwable) {
    if (isActive) {
        resumeWith(Result.failure(exception))
    }
}
