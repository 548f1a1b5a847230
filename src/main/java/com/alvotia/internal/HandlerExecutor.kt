package com.alvotia.internal

import android.os.Handler
import android.os.Looper

/**
 * Posts tasks to a handler chosen by priority level. With catchErrors false, task exceptions are
 * still swallowed but not reported.
 */
internal class HandlerExecutor(
    level: PriorityLevel,
    private val catchErrors: Boolean = true
) : TaskExecutor {
    private val errorReporter = ExceptionReporter()

    /**
     * Chosen once at construction. Primary takes the next round-robin handler, and Secondary
     * creates a new background handler.
     */
    private val handler: Handler = if (level == PriorityLevel.Primary) {
        ThreadPools.nextRoundRobinHandler()
    } else if (level == PriorityLevel.Secondary) {
        ThreadPools.newBackgroundHandler()
    } else if (level == PriorityLevel.Tertiary) {
        ThreadPools.getPrimaryHandler()
    } else if (level == PriorityLevel.Fallback) {
        ThreadPools.getSecondaryHandler()
    } else if (level == PriorityLevel.Unknown) {
        ThreadPools.getMainHandler()
    } else {
        throw NoWhenBranchMatchedException()
    }

    override fun execute(task: Job) {
        handler.post {
            try {
                task.run()
            } catch (throwable: Throwable) {
                checkCatchErrors(throwable)
            }
        }
    }

    override fun executeDelayed(delay: Long, task: Job) {
        // The delay is in milliseconds, as Handler.postDelayed expects.
        handler.postDelayed({
            try {
                task.run()
            } catch (throwable: Throwable) {
                checkCatchErrors(throwable)
            }
        }, delay)
    }

    override fun getHandler(): Handler = handler

    override fun getLooper(): Looper = handler.looper

    private fun checkCatchErrors(th: Throwable): Unit {
        if (catchErrors) {
            errorReporter.onError(th)
        }
    }
}
