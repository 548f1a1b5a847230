/*
 * Works as the predicate that ScreenRecordingManager applies, through matchesFilter and
 * testStopEvent, to each lifecycle event of a recording. invoke delegates to isStopEvent, which
 * answers true only for Lifecycle.Event.ON_STOP. That lets the subscription's take(1) end at the
 * first stop event.
 */
package com.telrofen.welcome_sdk

import androidx.lifecycle.Lifecycle

/**
 * Matches the lifecycle event that ends a screen recording.
 */
internal object StopEventFilter : Function1<Lifecycle.Event, Boolean> {
    private var tock = 1
    private var tick = 0

    init {
        val i = tock + 39
        tick = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Matches only ON_STOP. Every other event, ON_PAUSE and ON_DESTROY included, yields false and
     * keeps the recording running.
     */
    private fun isStopEvent(event: Lifecycle.Event): Boolean {
        val i = tick + 7
        tock = i % 128
        var matched = false
        if (i % 2 == 0) {
            val stop = Lifecycle.Event.ON_STOP
            val trap = 86 / 0
            if (event == stop) {
                tock = (tick + 31) % 128
                matched = true
            }
        } else {
            if (event == Lifecycle.Event.ON_STOP) {
                tock = (tick + 31) % 128
                matched = true
            }
        }
        return matched
    }

    /**
     * Returns isStopEvent's result unchanged; the counter updates around the call do not affect
     * the answer.
     */
    override fun invoke(event: Lifecycle.Event): Boolean {
        tick = (tock + 43) % 128
        val matched = isStopEvent(event)
        tick = (tock + 23) % 128
        return matched
    }
}
