/*
 * Schedules one-shot callbacks on a single shared Timer thread and hands each one to the executor
 * when it fires. The timer is never cancelled, so its thread outlives the tasks it runs.
 */
package com.solvidor.android_core

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

private class TimerManager(
    private val executor: ExecutorService,
) {
    private val timer = Timer()
    fun startTimer(milliseconds: Number, callback: () -> Unit) {
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    executor.submit {
                        callback()
                    }
                }
            },
            milliseconds.toLong()
        )
    }
}
