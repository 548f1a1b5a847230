/*
 * Interrupts a thread that is blocked in plain code when a coroutine Job is cancelled. attachJob
 * registers this object as the job's cancelling handler. invoke moves the state from ACTIVE to
 * CANCELLED, interrupts the thread and then marks it INTERRUPTED. releaseJob either unregisters
 * the handler while the state is still ACTIVE or waits for a running interrupt to finish and
 * clears the thread's interrupt flag. The calls must run in the order attachJob, then releaseJob,
 * on the thread that created the object.
 */
package coroutines2

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle as ImageModule
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

internal class RunBlockingJobBlocker : CancelHandler() {
    @Volatile
    @Suppress("UNUSED_VARIABLE")
    private var `_state$volatile`: Int = 0 // 0 - active, 1 - released, 2 - about to interrupt, 3 - already interrupted

    override val onCancelComplete: Boolean get() = true

    private var disposableHandle: ImageModule? = null

    /**
     * Captured at construction, so the object must be created on the thread that will block.
     */
    private val blockedThread = Thread.currentThread()

    @OptIn(InternalCoroutinesApi::class)
    fun attachJob(job: Job) {
        // With invokeImmediately, a job that is already cancelling runs invoke at once, so the
        // state may already be CANCELLED or INTERRUPTED when the loop below runs.
        disposableHandle = job.invokeOnCompletion(onCancelling = onCancelComplete, invokeImmediately = true, handler = this)
        while (true) { // lock-free loop on _state
            val state = stateUpdater.get(this)
            when (state) {
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(this, state, STATE_ACTIVE)) return
                STATE_CANCELLED, STATE_INTERRUPTED -> return // interruption already under way
                else -> invalidState(state)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val state = stateUpdater.get(this)
            when (state) {
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(
                        this,
                        state,
                        STATE_CANCELLED
                    )
                ) break
                STATE_RELEASED, STATE_CANCELLED, STATE_INTERRUPTED -> return // nothing left to interrupt
                else -> invalidState(state)
            }
        }
        // The state stays CANCELLED until after the interrupt is sent, so releaseJob cannot return
        // and clear the flag before the interrupt is delivered.
        blockedThread.interrupt()
        stateUpdater.set(this, STATE_INTERRUPTED)
    }

    /**
     * Called when that job is not needed anymore.
     */
    fun releaseJob() {
        while (true) { // lock-free loop on state
            val state = stateUpdater.get(this)
            when (state) {
                // Disposing the handle unregisters this handler, so a later cancel of the job no
                // longer interrupts the thread.
                STATE_ACTIVE -> if (stateUpdater.compareAndSet(this, state, STATE_RELEASED)) {
                    disposableHandle?.dispose()
                    return
                }
                STATE_CANCELLED -> continue // spin until interrupted
                STATE_INTERRUPTED -> {
                    Thread.interrupted() // clear interrupt flag
                    return
                }

                else -> invalidState(state)
            }
        }
    }

    /**
     * Any state a branch does not expect, such as RELEASED during attachJob, ends in an
     * IllegalStateException.
     */
    fun invalidState(state: Int): Nothing = error("Illegal state $state")

    companion object {
        private const val STATE_ACTIVE = 0
        private const val STATE_RELEASED = 1
        private const val STATE_CANCELLED = 2
        private const val STATE_INTERRUPTED = 3

        val stateUpdater = AtomicIntegerFieldUpdater.newUpdater(RunBlockingJobBlocker::class.java, "_state\$volatile")
    }
}
