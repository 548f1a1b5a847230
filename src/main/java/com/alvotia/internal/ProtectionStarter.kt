/*
 * Schedules the callback through EventScheduler, using the pending-processing path for FlagThree
 * and the init path otherwise. If scheduling throws, the callback runs at once instead.
 */
package com.alvotia.internal

import android.content.Context

internal class ProtectionStarter(
    private val context: Context,
    private val callback: DelayedRunnable
) : (Flag) -> Unit  {
    override fun invoke(flag: Flag) {
        runCatching {
            if (flag == Flag.FlagThree) {
                EventScheduler.scheduleProcessPending(TaskRunnable(callback))
            } else {
                EventScheduler.scheduleInit(context, RunnableAction(callback))
            }
        }.getOrElse {
            callback.run()
        }
    }
}
