/*
 * Reports the outcome of face processing to the activity by calling onProcessFaceComplete. The
 * success flag comes from counter parity, and the response argument is never read. The companion
 * counters are shared by all instances, so results depend on call history across them.
 */
package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import kotlin.jvm.internal.Lambda

internal class ApproveActivityProcessFace1(private val activity: ApproveActivity) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    // Obfuscation counters; their parity selects the branches below.
    private companion object {
        private var counterA = 0
        private var counterB = 1
    }

    /**
     * First call: step 1 + 1 = 2 is even, so no throw. The typed invoke then leaves counterB at
     * 65, nextStep is 66 (even, so no division) and counterA becomes 66.
     */
    override fun invoke(p1: Any?): Any? {
        val step = counterB + 1
        counterA = step % 128
        val parity = step % 2
        invoke(p1 as ResponseProcessFace?)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = counterB + 1
        counterA = nextStep % 128
        if (nextStep % 2 != 0) {
            27 / 0
        }
        return result
    }

    fun invoke(face: ResponseProcessFace?) {
        val step = counterA + 15
        counterB = step % 128
        val target: ApproveActivity
        val success: Boolean
        // The reported result follows the counter parity.
        if (step % 2 == 0) {
            target = activity
            success = false
        } else {
            target = activity
            success = true
        }
        target.onProcessFaceComplete(success)
        val nextStep = counterA + 63
        counterB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }
}
