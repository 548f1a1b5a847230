/*
 * Contract for a pausable queue of callbacks: post wraps a lambda in an untagged Task, and create
 * returns a DefaultTaskQueue.
 */
package taskqueue

interface TaskQueue {

    fun post(body: () -> Unit) {
        enqueue(Task(body = body))
    }

    fun pause()

    fun resume()

    fun clear()

    fun enqueue(task: Task)

    companion object TaskQueueFactory {

        fun create(initiallyActivated: Boolean = false): TaskQueue =
            DefaultTaskQueue(initiallyActivated)

    }

    data class Task(val tag: String? = null, val body: () -> Unit)
}
