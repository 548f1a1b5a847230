/*
 * Handles a failed face-processing call: it tells the activity the processing failed, then logs
 * the Throwable with Timber. The completion callback runs before logging, so the activity is
 * notified even if logging misbehaves.
 */
package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ApproveActivityProcessFace2(private val activity: ApproveActivity) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    // Obfuscation counters; their parity selects the branches below.
    private companion object {
        private var counterA = 0
        private var counterB = 1
    }

    /**
     * p1 is cast to a non-null Throwable. First call: 0 + 25 = 25 is odd, so the division is
     * skipped.
     */
    override fun invoke(p1: Any?): Any? {
        val step = counterA + 25
        counterB = step % 128
        val parity = step % 2
        invoke(p1 as Throwable)
        val result = Unit
        if (parity == 0) {
            28 / 0
        }
        return result
    }

    fun invoke(error: Throwable) {
        // First call: counterA becomes (25 + 125) % 128 = 22, then counterB becomes (22 + 77) %
        // 128 = 99.
        counterA = (counterB + 125) % 128
        activity.onProcessFaceComplete(false)
        Timber.e(error)
        counterB = (counterA + 77) % 128
    }
}
