package app.splash

import app.util.topFrameLocation
import logging3.loggerOf
import wl0.b_2

/**
 * Every log line carries the "[INIT TASK]" prefix and taskName, so one task's lines can be traced
 * together.
 */
fun b_2.withInitLogging(taskName: String): b_2 {
    return v {
        loggerOf(this).info("[INIT TASK] Subscribed to $taskName.")
    }.r { loggerOf(this).info("[INIT TASK] Completed $taskName.") }
        .s { loggerOf(this).info("[INIT TASK] Disposed $taskName") }
        .t {
            loggerOf(this).info("[INIT TASK] Error executing $taskName: ${it.message} \nat ${it.topFrameLocation()}")
        }
}
