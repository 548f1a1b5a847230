/*
 * Wraps a Runnable as a SchedulerTask with a submission time and context flag; running the task
 * runs the wrapped block directly.
 */
package app.scheduling

import coroutines2.s0_2
import kotlin.jvm.JvmField
import app.scheduling.j_2

internal class BlockTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : SchedulerTask(submissionTime, taskContext) {
    override fun run() {
        block.run()
    }

    override fun toString(): String =
        "Task[" + s0_2.a(block) + '@' + s0_2.b(block) + ", " + submissionTime + ", " + j_2.a(taskContext) + "]"
}
