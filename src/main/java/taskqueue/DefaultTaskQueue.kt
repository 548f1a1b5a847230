/*
 * Both enqueue and resume call drain, which runs tasks in insertion order until the deque is empty
 * or pause is called. While a task runs, the executing flag turns any nested drain call into a
 * no-op. Tasks posted from inside a body are therefore picked up afterwards by the recursive
 * drain.
 */
package taskqueue

import taskqueue.TaskQueue.Task
import java.util.Deque
import java.util.LinkedList

open class DefaultTaskQueue(
    initiallyActivated: Boolean = false
) : TaskQueue {

    open val tasks: Deque<Task> = LinkedList()

    private var activated: Boolean = initiallyActivated
    private var executing = false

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

    override fun enqueue(task: Task) {
        tasks.add(task)
        drain()
    }

    open fun pollTask(): Task? = tasks.poll()

    // Runs queued tasks one by one while activated, guarding against re-entrant draining
    open fun drain() {
        if (executing || !activated) return
        executing = true
        val task = pollTask()
        if (task != null) {
            // The finally block clears executing even when body throws, so a later enqueue or
            // resume can drain again. The exception still propagates, and the remaining tasks stay
            // queued until then.
            try {
                task.body()
            } finally {
                executing = false
            }
            drain()
        } else
            executing = false
    }
}
