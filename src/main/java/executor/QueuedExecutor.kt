/*
 * Runs enqueued tasks one at a time, in FIFO order, on whichever thread calls enqueue or resume,
 * and only while activated. Each enqueue or resume triggers drain, which polls one task, runs it,
 * then recurses until the queue is empty or a task pauses the executor. The running flag stops a
 * task that enqueues from starting a nested run, so its new task waits for the current body to
 * return.
 */
package executor

import executor.TaskExecutor.Task
import java.util.Deque
import java.util.LinkedList

open class QueuedExecutor(initiallyActivated: Boolean = false) : TaskExecutor {

    protected var running = false
    protected open val tasks: Deque<Task> = LinkedList()
    protected var activated: Boolean = initiallyActivated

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
        tasks.clear()
    }

    override fun isPaused(): Boolean {
        return !activated
    }

    override fun isActive(): Boolean {
        return activated
    }

    override fun enqueue(task: Task) {
        tasks.add(task)
        drain()
    }

    protected open fun pollTask(): Task? {
        return tasks.poll()
    }

    protected open fun drain() {
        if (running || !activated) {
            // Already draining tasks or paused
            return
        }
        running = true
        val pendingTask = pollTask()
        if (pendingTask != null) {
            try {
                pendingTask.body()
            } finally {
                // Reset even when the body throws, so a later enqueue can drain again; the
                // exception still propagates and skips the recursive drain.
                running = false
            }
            drain()
        } else {
            running = false
        }
    }

}
