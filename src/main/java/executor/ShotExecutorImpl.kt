/*
 * Queued executor where each shotNext activates it just long enough to run one queued task and
 * then deactivates it. Plain resume throws, so shotNext is the only way to run work after the
 * executor has been created.
 */
package executor

open class ShotExecutorImpl(initiallyActivated: Boolean = false) : ShotExecutor, QueuedExecutor(initiallyActivated) {

    override fun resume() {
        throw UnsupportedOperationException("This method is not supported for this executor, call shotNext() instead.")
    }

    override fun shotNext(): Boolean {
        // Read before resuming, because the drain inside resume removes the task; for example,
        // with one queued task this returns true and leaves the queue empty.
        val pendingWork = !tasks.isEmpty()
        super.resume()
        return pendingWork
    }

    override fun drain() {
        if (running || !activated) {
            // Already running tasks or paused
            return
        }
        running = true
        val pendingTask = pollTask()
        if (pendingTask != null) {
            activated = false
            // Only one task runs per shot; the re-entered drain stops while deactivated
            try {
                pendingTask.body()
            } finally {
                running = false
            }
            drain()
        } else {
            activated = false
            running = false
        }
    }
}
