/*
 * Runs blocking code so that cancelling the surrounding Job interrupts it. runBlockingSuspend
 * first switches to the given context, then runs the block on that thread, tied to the context's
 * Job.
 */
package coroutines2

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

internal fun <T> runBlocking(context: CoroutineContext, block: () -> T): T =
    runBlockingInterruptible(context, block)

suspend fun <T> runBlockingSuspend(context: CoroutineContext = EmptyCoroutineContext, block: () -> T): T =
    withContext(context) { runBlocking(coroutineContext, block) }

internal fun <T> runBlockingInterruptible(coroutineContext: CoroutineContext, block: () -> T): T =
    try {
        // interrupts this thread when the job of the context is cancelled
        val threadState = RunBlockingJobBlocker()
        // coroutineContext.job throws if the context holds no Job. Inside withContext there is
        // always one.
        threadState.attachJob(coroutineContext.job)
        try {
            block()
        } finally {
            threadState.releaseJob()
        }
    } catch (e: InterruptedException) {
        // An interrupt from cancellation surfaces to the caller as a CancellationException whose
        // cause is the original InterruptedException.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").apply { initCause(e) }
    }
