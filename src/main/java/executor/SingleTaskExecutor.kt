/*
 * Keeps only the latest submitted task. Each enqueue is routed through an always-active inner
 * QueuedExecutor, overwrites the pending slot and runs it at once if activated. While paused,
 * later submissions replace earlier ones, and resume runs only the newest. Clear also goes through
 * the inner queue, so it takes effect in order with earlier submissions.
 */
package executor

import executor.TaskExecutor.Task

class SingleTaskExecutor(initiallyActivated: Boolean = false) : TaskExecutor {

    private val serial = QueuedExecutor(true)

    private var pending: Task? = null
    private var activated: Boolean = initiallyActivated

    override fun post(body: () -> Unit) {
        super.post(body)
    }

    override fun pause() {
        activated = false
    }

    override fun resume() {
        activated = true
        drain()
    }

    override fun clear() {
        serial.post { clearPending() }
    }

    override fun isPaused(): Boolean {
        return !activated
    }

    override fun isActive(): Boolean {
        return activated
    }

    override fun enqueue(task: Task) {
        // Defer through the serial queue so submissions made while a task runs wait for it
        serial.post {
            submitPending(task)
        }
    }

    private fun submitPending(task: Task) {
        pending = task
        drain()
    }

    private fun clearPending() {
        pending = null
    }

    private fun drain() {
        if (!activated) {
            // Paused
            return
        }
        // Pausing the inner queue holds any enqueue or clear made by the running task until that
        // task finishes; afterwards they are replayed in order.
        serial.pause()
        pending?.body?.invoke()
        pending = null
        serial.resume()
    }

}
