/*
 * Runs actions one at a time: each starts only after the previous one calls its finish callback.
 * Submitting a new action drops anything still waiting, so at most one action is ever pending.
 */
package app.action2

import java.util.LinkedList
import java.util.Queue

class ActionQueue {

    private val queue: Queue<Action2> = LinkedList()
    private var running = false

    fun replaceAndRun(action: Action2) {
        queue.clear()
        queue.add(action)
        drainNext()
    }

    private fun drainNext() {
        // A chain that is already running polls the queue each time an action finishes, so the new
        // action starts when the current one ends.
        if (running) return
        val nextAction = queue.poll()
        running = true
        runAction(nextAction) {
            running = false
        }
    }

    private fun runAction(nextAction: Action2?, onComplete: () -> Unit) {
        if (nextAction != null) {
            nextAction.run {
                runAction(queue.poll(), onComplete)
            }
        } else {
            onComplete()
        }
    }
}
