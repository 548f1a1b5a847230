/*
 * Common contract for these executors: post wraps a lambda in an untagged Task and hands it to
 * enqueue, and the factory chooses between the FIFO queued implementation and the latest-only
 * implementation.
 */
package executor

interface TaskExecutor {

    fun post(body: () -> Unit) {
        enqueue(Task(body = body))
    }

    fun pause()
    fun resume()
    fun clear()

    fun isPaused(): Boolean
    fun isActive(): Boolean

    fun enqueue(task: Task)

    data class Task(val tag: String? = null, val body: () -> Unit)

    companion object TaskExecutorFactory {

        fun newQueued(initiallyActivated: Boolean = false): TaskExecutor {
            return QueuedExecutor(initiallyActivated)
        }

        fun newSingleTask(initiallyActivated: Boolean = false): TaskExecutor {
            return SingleTaskExecutor(initiallyActivated)
        }
    }
}
