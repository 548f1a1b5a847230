/*
 * Adds logging around a Completable for subscribe, complete, dispose and error without changing
 * its events. Errors are logged at info level with their message and the location from
 * topFrameLocation.
 */
package app.splash

import app.util.formattedLineCause as topFrameLocation
import logging3.loggerOf
import io.reactivex.Completable as b_2

fun b_2.withInitLogging(taskName: String): b_2 {
    return doOnSubscribe {
        loggerOf(this).info("[INIT TASK] Subscribed to $taskName.")
    }.doOnComplete { loggerOf(this).info("[INIT TASK] Completed $taskName.") }
        .doOnDispose { loggerOf(this).info("[INIT TASK] Disposed $taskName") }
        .doOnError {
            loggerOf(this).info("[INIT TASK] Error executing $taskName: ${it.message} \nat ${it.topFrameLocation()}")
        }
}
